// Stand-in for firebase-components' Deferred (not served).
package inject;

public interface Deferred {
    interface DeferredHandler extends injection.Deferred.DeferredListener {
        void handle(Provider provider);

        /** The same handler as the app/inject classes' listener type (one Firebase type, two stand-in names). */
        @Override
        default void onAvailable(injection.Provider provider) {
            handle(provider::get);
        }
    }
}
