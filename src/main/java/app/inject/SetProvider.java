package app.inject;

import inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SetProvider<T> implements Provider<Set<T>> {
    public volatile Set<Provider<T>> providers = null;
    public volatile Set<T> values = null;

    public synchronized void resolve() {
        // Filled before it is published, so no caller sees a partial set; a HashSet takes null.
        Set<T> resolved = new HashSet<>();
        for (Provider<T> provider : providers) {
            resolved.add(provider.get());
        }
        values = resolved;
        // Providers are dropped once their values are collected.
        providers = null;
    }

    @Override
    public Set<T> get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    // values is assigned only once resolve has filled it, so a second caller
                    // waits here and a provider that throws leaves it to be resolved again.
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
