// Stand-in for datatransport's Logging (not served): android.util.Log under a "TRuntime." tag.
package diagnostics;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static String getTag(String name) {
        return "TRuntime." + name;
    }

    public static void logError(String name, String message, Throwable error) {
        Log.e(getTag(name), message, error);
    }

    public static void logHeader(String value, String name, String format) {
        String tag = getTag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }
}
