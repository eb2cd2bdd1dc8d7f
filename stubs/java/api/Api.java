// Stand-in for play-services-base's Api (not in the build): its Client and AbstractClientBuilder types.
package api;

import android.content.Context;
import android.os.Looper;

/**
 * Client here declares none of the library's methods, such as connect and disconnect.
 */
public final class Api {
    /** Api.Client. */
    public interface Client {
    }

    /** Api.AbstractClientBuilder: builds a client for the given options. */
    public abstract static class AbstractClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failureListener);
    }
}
