// Stand-in for play-services-measurement's logged app id (zzgr, not served).
package app.analytics;

public final class LogMessage {
    public final String value;

    public LogMessage(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
