// Stand-in for firebase-components' Deferred (not served).
package inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
