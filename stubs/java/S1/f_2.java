// Stand-in for play-services-base's GoogleApiClient (not served): its connection listener types.
package S1;

public final class f_2 {
    /** GoogleApiClient.ConnectionCallbacks. */
    public interface a_2 {
    }

    /** GoogleApiClient.OnConnectionFailedListener. */
    public interface b_2 {
    }
}
