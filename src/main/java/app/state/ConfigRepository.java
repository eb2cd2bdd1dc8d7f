package app.state;

import inject.Deferred;

import app.topup.callbacks.GatewayListObserver;

import a2.DefaultDispatcher;

import connector.AnalyticsConnector;

import app.inject.DeferredProvider;

import app.callback.Dispatcher;

import h3.DefaultStore;
import app.breadcrumbs.BreadcrumbProvider;

import java.util.ArrayList;

/**
 * Holds the current store and dispatcher and registers an observer on the
 * given deferred value when constructed.
 */
public final class ConfigRepository {

    public volatile BreadcrumbProvider store;
    public final ArrayList listeners = new ArrayList();
    public volatile Dispatcher dispatcher;

    /**
     * The argument is cast to DeferredProvider, so any other Deferred implementation fails
     * here with ClassCastException.
     */
    public ConfigRepository(final Deferred<AnalyticsConnector> bridgeProvider) {
        DefaultStore fs = new DefaultStore();
        DefaultDispatcher main = new DefaultDispatcher(14);
        // Store and dispatcher are assigned before the observer is registered, so a callback that
        // runs during registration already finds them set.
        this.store = fs;
        this.dispatcher = main;
        ((DeferredProvider) bridgeProvider).whenAvailable(new GatewayListObserver(6, this));
    }
}
