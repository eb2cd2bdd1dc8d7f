// Stand-in for a library loader's cancellation callback (not served).
package sync;

public interface Loader {
    interface Cancellable {
        Object onCancel();
    }
}
