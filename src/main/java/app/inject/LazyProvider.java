/*
 * Memoizing provider. The first get calls the delegate once under a lock and caches the result;
 * later calls read the volatile value without locking.
 */
package app.inject;

import inject.Provider;

public final class LazyProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object value = UNINITIALIZED;

    public volatile Provider<T> delegate;

    public LazyProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object local = value;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                local = value;
                // The sentinel marks the unset state rather than null, so a delegate that returns
                // null is cached too. The delegate is then released.
                if (local == UNINITIALIZED) {
                    value = local = delegate.get();
                    delegate = null;
                }
            }
        }
        return (T) local;
    }
}
