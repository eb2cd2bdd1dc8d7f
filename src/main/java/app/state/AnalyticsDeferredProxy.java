package app.state;

import inject.Deferred;

import app.topup.callbacks.GatewayListObserver;

import app.callback.UnavailableAnalyticsEventLogger;

import connector.AnalyticsConnector;

import app.inject.DeferredProvider;

import app.callback.AnalyticsEventLogger;

import app.breadcrumbs.DisabledBreadcrumbProvider;
import app.breadcrumbs.BreadcrumbProvider;

import java.util.ArrayList;

/**
 * Holds the current provider and logger and registers an observer on the
 * given deferred value when constructed.
 */
public final class AnalyticsDeferredProxy {

    /**
     * volatile: a value written on one thread is seen by readers on every other thread without
     * locking.
     */
    public volatile BreadcrumbProvider breadcrumbProvider;
    public final ArrayList listeners = new ArrayList();
    public volatile AnalyticsEventLogger eventLogger;

    /**
     * The argument is cast to DeferredProvider, so any other Deferred implementation fails
     * here with ClassCastException.
     */
    public AnalyticsDeferredProxy(final Deferred<AnalyticsConnector> bridgeProvider) {
        // Provider and logger are assigned before the observer is registered, so a callback that
        // runs during registration already finds them set.
        this.breadcrumbProvider = new DisabledBreadcrumbProvider();
        this.eventLogger = new UnavailableAnalyticsEventLogger(14);
        ((DeferredProvider) bridgeProvider).whenAvailable(new GatewayListObserver(6, this));
    }
}
