package app.compat;

import android.app.PendingIntent;
import android.os.Build;

/**
 * PendingIntent mutability flag for the running platform.
 */
public final class PendingIntentFlags {

    /**
     * FLAG_MUTABLE on SDK 31 and above, and on SDK 30 builds whose codename is
     * a single letter from S to Z; 0 otherwise.
     */
    public static final int MUTABLE_FLAG;

    static {
        int flag = 0;

        // From SDK 31 the mutable flag is always chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String code = Build.VERSION.CODENAME;
            // On SDK 30 only a one-letter codename from S to Z qualifies; longer codenames and
            // earlier letters keep 0.
            if (code.length() == 1 && code.charAt(0) >= 'S' && code.charAt(0) <= 'Z') {
                flag = PendingIntent.FLAG_MUTABLE;
            }
        }

        // Written once in the static block, so every reader sees the same value for the life of
        // the process.
        MUTABLE_FLAG = flag;
    }
}
