// Stand-in for play-services-measurement's thread utility (obfuscated, not served): whether this is the main thread.
package l2;

import android.os.Looper;

public final class z_2 {
    private z_2() {
    }

    public static boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
