// Stand-in for firebase-components' ComponentContainer (not served).
package app.inject;

import inject.Deferred;
import inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> klass);

    <T> Provider<T> getProvider(Class<T> klass);

    <T> Set<T> getSet(Class<T> klass);

    <T> Provider<Set<T>> getSetProvider(Class<T> klass);

    <T> Deferred<T> getDeferred(Class<T> klass);
}
