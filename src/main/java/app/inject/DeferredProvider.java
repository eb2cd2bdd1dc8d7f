/*
 * Wraps a provider that may not be available yet. get forwards to whatever delegate currently
 * holds, and whenAvailable either runs the handler at once or queues it. UNINITIALIZED_PROVIDER is
 * the sentinel that means not yet available, and queued handlers are chained into listeners as
 * ListenerNode links.
 */
package app.inject;

import listeners.NoopHandler;
import inject.Deferred;
import inject.Provider;
import listeners.ListenerNode;

public final class DeferredProvider<T> implements Provider<T>, Deferred<T> {
    public static final NoopHandler NOOP_HANDLER =
            new NoopHandler(8);
    public static final NullProvider UNINITIALIZED_PROVIDER =
            new NullProvider();

    public volatile Provider<T> delegate;
    public Deferred.DeferredHandler<T> listeners;

    public DeferredProvider(NoopHandler listeners, Provider delegate) {
        this.listeners = listeners;
        this.delegate = delegate;
    }

    @Override
    public void whenAvailable(final Deferred.DeferredHandler<T> listener) {
        Provider<T> local = delegate;

        if (local != UNINITIALIZED_PROVIDER) {
            listener.handle(local);
            return;
        }
        Provider<T> available = null;
        // Re-reads delegate under the lock, so a handler is queued only while the sentinel is
        // still in place. The handler itself runs outside the lock.
        synchronized (this) {
            local = delegate;

            if (local != UNINITIALIZED_PROVIDER) {
                available = local;
            } else {
                listeners = new ListenerNode(listeners, listener);
            }
        }
        if (available != null) {
            listener.handle(local);
        }
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
