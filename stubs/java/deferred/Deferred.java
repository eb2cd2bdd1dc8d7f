// Stand-in for firebase-components' Deferred (not served), as Crashlytics' native component proxy uses it.
package deferred;

public interface Deferred {
    interface Handler {
        void onDeferredAvailable(Provider provider);
    }
}
