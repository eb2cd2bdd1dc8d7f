// Stand-in for firebase-components' no-op Deferred handler (not served): ignores the provider.
package builders;

import injection.Deferred;
import injection.Provider;

public final class SetBuilder implements Deferred.DeferredListener {
    public SetBuilder(int kind) {
    }

    @Override
    public void onAvailable(Provider provider) {
    }
}
