// Stand-in for play-services-measurement's AppMetadata (zzr, not served): the package and its consent string.
package app.analytics;

public final class EventOptions {
    public final String packageName;
    public String consent;

    public EventOptions(String packageName) {
        this.packageName = packageName;
    }
}
