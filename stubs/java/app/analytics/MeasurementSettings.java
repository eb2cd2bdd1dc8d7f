// Stand-in for play-services-measurement's app identity as the client reads it (zzgg, not served).
package app.analytics;

public class MeasurementSettings {
    public String packageName;

    public String getAppId() {
        return packageName;
    }
}
