// Stand-in for firebase-components' chained Deferred handler (not served): hands the provider to both handlers in turn.
package listeners;

import inject.Deferred;
import inject.Provider;

public final class ListenerNode implements Deferred.DeferredHandler {
    private final Deferred.DeferredHandler first;
    private final Deferred.DeferredHandler second;

    public ListenerNode(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void handle(Provider provider) {
        first.handle(provider);
        second.handle(provider);
    }
}
