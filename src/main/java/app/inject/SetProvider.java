package app.inject;

import injection.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SetProvider<T> implements Provider<Set<T>> {
    public volatile Set<Provider<T>> providers = null;
    public volatile Set<T> values = null;

    public synchronized void resolve() {

        for (Provider<T> provider : providers) {
            values.add(provider.get());
        }
        // Providers are dropped once their values are collected.
        providers = null;
    }

    @Override
    public Set<T> get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    // values is assigned before resolve fills it, so the lock keeps a second
                    // caller from resolving again.
                    values = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
                    resolve();
                }
            }
        }
        // A read-only view backed by the live set.
        return Collections.unmodifiableSet(values);
    }

    // Always throws; only the int constructor is usable.
    public SetProvider() {
        throw null;
    }

    public SetProvider(int i) {}
}
