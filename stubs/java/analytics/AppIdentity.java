// Stand-in for play-services-measurement's app identity (zzgg, not served): package, installer, version and app ids.
package analytics;

import java.util.List;

import app.analytics.MeasurementContext;
import app.analytics.MeasurementSettings;

public class AppIdentity extends MeasurementSettings {
    public final MeasurementContext measurement;
    public final Object identityParam;
    public boolean initialized;
    public String currentValue;
    public String installerPackage;
    public String versionName;
    public int versionCode;
    public long creationTime;
    public String googleAppId;
    public String admobAppId;
    public List safelistedEvents;
    public int deviceCheckResult;

    public AppIdentity(MeasurementContext measurement, Object identityParam) {
        this.measurement = measurement;
        this.identityParam = identityParam;
    }

    public void initialize() {
    }

    public void checkInitialized() {
    }

    public void onValueChanged() {
    }

    public String getPackageName() {
        return packageName;
    }

    public String getGoogleAppId() {
        return googleAppId;
    }
}
