// Stand-in for firebase-components' Deferred (not served).
package injection;

public interface Deferred<T> {
    void whenAvailable(DeferredListener<T> listener);

    interface DeferredListener<T> {
        void onAvailable(Provider<T> provider);
    }
}
