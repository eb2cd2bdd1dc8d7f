// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (not served).
package timing;

import events.OriginEventLogger;

import java.util.concurrent.TimeUnit;

/**
 * Logs no events, unlike Crashlytics' class.
 */
public class BlockingAnalyticsEventLogger {
    public final OriginEventLogger logger;
    public final TimeUnit unit;

    public BlockingAnalyticsEventLogger(OriginEventLogger logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
