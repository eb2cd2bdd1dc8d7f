// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger (not served).
package events;

import connector.AnalyticsConnector;

public class OriginEventLogger {
    public final AnalyticsConnector connector;

    public OriginEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
