// Stand-in for play-services-measurement's config (zzah, not served): manifest meta-data and flags at their defaults.
package analytics;

import android.content.pm.PackageManager;
import android.os.Bundle;

import app.analytics.MeasurementContext;
import app.analytics.StringFlag;

public class AppConfig {
    public final MeasurementContext measurement;

    public AppConfig(MeasurementContext measurement) {
        this.measurement = measurement;
    }

    public Bundle getMetadata() {
        try {
            String packageName = measurement.context.getPackageName();
            return measurement.context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Boolean getMetadataBoolean(String key) {
        Bundle metadata = getMetadata();
        return metadata == null || !metadata.containsKey(key) ? null : metadata.getBoolean(key);
    }

    public boolean isDeferredCollectionSet() {
        return getMetadataBoolean("firebase_analytics_collection_enabled") != null;
    }

    public boolean skipsComponentCheck() {
        return false;
    }

    public long getMeasurementVersion() {
        return 64000L;
    }

    public String getProperty(String key) {
        return System.getProperty(key, "");
    }

    public Object getFlagValue(String appId, StringFlag flag) {
        return flag.get(null);
    }

    public boolean isEnabled(String appId, StringFlag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public boolean getBoolean(String appId, StringFlag flag) {
        return isEnabled(appId, flag);
    }
}
