// Stand-in for Crashlytics' Logger (not served): android.util.Log under the "FirebaseCrashlytics" tag.
package logging;

import android.util.Log;

public final class AppLog {
    public static final AppLog instance = new AppLog();

    public void debug(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
