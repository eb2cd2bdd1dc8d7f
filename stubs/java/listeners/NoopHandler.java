// Stand-in for firebase-components' no-op Deferred handler (not served): ignores the provider.
package listeners;

import inject.Deferred;
import inject.Provider;

public final class NoopHandler implements Deferred.DeferredHandler {
    public NoopHandler(int kind) {
    }

    @Override
    public void handle(Provider provider) {
    }
}
