package app.inject;

import inject.Provider;

/**
 * A {@link Provider} that always returns {@code null}.
 */
public final class NullProvider implements Provider<Object> {

    /**
     * Its shared instance in DeferredProvider marks a delegate that is not yet available.
     */
    @Override
    public Object get() {
        return null;
    }
}
