// Stand-in for firebase-components' chained Deferred handler (not served): hands the provider to both handlers in turn.
package listeners;

import injection.Deferred;
import injection.Provider;

public final class ListenerNode implements Deferred.DeferredListener {
    private final Deferred.DeferredListener first;
    private final Deferred.DeferredListener second;

    public ListenerNode(Deferred.DeferredListener first, Deferred.DeferredListener second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAvailable(Provider provider) {
        first.onAvailable(provider);
        second.onAvailable(provider);
    }
}
