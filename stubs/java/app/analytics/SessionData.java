// Stand-in for play-services-measurement's screen record (zzlt, not served).
package app.analytics;

public final class SessionData {
    public final String screenClass;
    public final String screenName;
    public final long timestamp;

    public SessionData(String screenClass, String screenName, long timestamp) {
        this.screenClass = screenClass;
        this.screenName = screenName;
        this.timestamp = timestamp;
    }
}
