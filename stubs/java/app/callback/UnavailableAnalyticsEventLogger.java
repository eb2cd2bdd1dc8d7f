// Stand-in for Crashlytics' UnavailableAnalyticsEventLogger (an R8-merged lambda, not served): logs nothing.
package app.callback;

public final class UnavailableAnalyticsEventLogger implements AnalyticsEventLogger {
    public final int kind;

    public UnavailableAnalyticsEventLogger(int kind) {
        this.kind = kind;
    }
}
