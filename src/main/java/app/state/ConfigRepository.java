package app.state;

import A3.DeferredValue;

import B1.GatewayListObserver;

import a2.DefaultDispatcher;

import callbacks.Connector;

import d3.DeferredValueHolder;

import app.callback.Dispatcher;

import h3.DefaultStore;
import h3.Store;

import java.util.ArrayList;

/**
 * Holds the current store and dispatcher and registers an observer on the
 * given deferred value when constructed.
 */
public final class ConfigRepository {

    public volatile Store store;
    public final ArrayList listeners = new ArrayList();
    public volatile Dispatcher dispatcher;

    /**
     * The argument is cast to DeferredValueHolder, so any other DeferredValue implementation fails
     * here with ClassCastException.
     */
    public ConfigRepository(final DeferredValue<Connector> bridgeProvider) {
        DefaultStore fs = new DefaultStore();
        DefaultDispatcher main = new DefaultDispatcher(14);
        // Store and dispatcher are assigned before the observer is registered, so a callback that
        // runs during registration already finds them set.
        this.store = fs;
        this.dispatcher = main;
        ((DeferredValueHolder) bridgeProvider).register(new GatewayListObserver(6, this));
    }
}
