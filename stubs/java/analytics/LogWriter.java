// Stand-in for play-services-measurement's log channel (zzgq, not served): writes to Logcat under "FA", the value after the message.
package analytics;

import android.util.Log;

public final class LogWriter {
    private final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(Object value, String message) {
        log(message + ": " + value);
    }

    public void log(Object value, String message, Object value2) {
        log(message + ": " + value + ", " + value2);
    }

    public void logValue(Object value, String message) {
        log(value, message);
    }

    public void logValues(Object value, String message, Object value2) {
        log(value, message, value2);
    }

    public void logWith(Object value, String message) {
        log(value, message);
    }
}
