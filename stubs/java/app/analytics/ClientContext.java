// Stand-in for play-services-measurement's measurement context (obfuscated, not served): its logger and the component check.
package app.analytics;

import android.util.Log;

public class ClientContext {
    public final Logger i = new Logger();

    public static void k(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Logger {
        public final Channel f = new Channel();
    }

    // The error channel of the logger: message, or value and message.
    public static final class Channel {
        public void a(String message) {
            Log.e("FA", message);
        }

        public void b(Object value, String message) {
            Log.e("FA", message + ": " + value);
        }
    }
}
