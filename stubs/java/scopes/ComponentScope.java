// Stand-in for firebase-components' AbstractComponentContainer (not served); the int is unused.
package scopes;

import inject.Deferred;
import inject.Provider;

import java.util.Set;

public abstract class ComponentScope {
    public ComponentScope(int unused) {
    }

    /**
     * This is abstract here, while the real container implements get by calling
     * getProvider(klass).get().
     */
    public abstract <T> T get(Class<T> klass);

    public abstract <T> Provider<T> getProvider(Class<T> klass);

    public abstract <T> Set<T> getSet(Class<T> klass);

    public abstract <T> Provider<Set<T>> getSetProvider(Class<T> klass);

    public abstract <T> Deferred<T> getDeferred(Class<T> klass);
}
