// Stand-in for play-services-base's GoogleApiClient (not in the build): its connection listener types.
package api;

/**
 * Both listeners here are empty, unlike the library's onConnected and onConnectionFailed
 * callbacks.
 */
public final class GoogleApiClient {
    /** GoogleApiClient.ConnectionCallbacks. */
    public interface ConnectionCallbacks {
    }

    /** GoogleApiClient.OnConnectionFailedListener. */
    public interface OnConnectionFailedListener {
    }
}
