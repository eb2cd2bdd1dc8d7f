// Stand-in for play-services-measurement's logger (zzgo, not served): one writer per level; errorLog and warnLog are error and warning.
package app.analytics;

import android.util.Log;

import analytics.LogWriter;

public final class AppLogger {
    public final LogWriter verbose = new LogWriter(Log.VERBOSE);
    public final LogWriter debug = new LogWriter(Log.DEBUG);
    public final LogWriter info = new LogWriter(Log.INFO);
    public final LogWriter warning = new LogWriter(Log.WARN);
    public final LogWriter warnLog = warning;
    public final LogWriter internalWarning = new LogWriter(Log.WARN);
    public final LogWriter error = new LogWriter(Log.ERROR);
    public final LogWriter errorLog = error;

    public static LogMessage sanitizeForLog(String appId) {
        return new LogMessage(appId);
    }

    public static LogMessage wrapId(String appId) {
        return new LogMessage(appId);
    }
}
