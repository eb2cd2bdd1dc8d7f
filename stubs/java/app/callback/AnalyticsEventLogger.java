// Stand-in for Crashlytics' AnalyticsEventLogger (not served).
package app.callback;

public interface AnalyticsEventLogger {
}
