// Stand-in for firebase-components' no-op Deferred handler (not served): ignores the provider.
package builders;

import inject.Deferred;
import inject.Provider;

public final class SetBuilder implements Deferred.DeferredHandler {
    public SetBuilder(int kind) {
    }

    @Override
    public void handle(Provider provider) {
    }
}
