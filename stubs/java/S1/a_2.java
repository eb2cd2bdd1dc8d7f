// Stand-in for play-services-base's Api (not served): its Client and AbstractClientBuilder types.
package S1;

import android.content.Context;
import android.os.Looper;

import U1.c_2;

public final class a_2 {
    /** Api.Client. */
    public interface e_2 {
    }

    /** Api.AbstractClientBuilder: builds a client for the given options. */
    public abstract static class a_3<T, O> {
        public abstract T a(Context context, Looper looper, c_2 settings, Object options, f_2.a_2 callbacks, f_2.b_2 failureListener);
    }
}
