package app.signin;

import S1.f_2;

import U1.c_2;

import android.content.Context;
import android.os.Looper;

/**
 * Builder for client objects.
 */
public final class ClientBuilder extends S1.a_2.a_3<Object, EmptyOptions> {
    /**
     * Always throws a NullPointerException instead of building a client, so any caller reaching it
     * fails.
     */
    public final S1.a_2.e_2 a(Context context, Looper looper, c_2 options, Object hint, f_2.a_2 connListener, f_2.b_2 connFailureListener) {
        throw null;
    }
}
