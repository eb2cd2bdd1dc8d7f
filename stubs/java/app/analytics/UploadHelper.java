// Stand-in for play-services-measurement's Utils (zzpp, not served): answers to bundle receivers, event building, permission and component checks.
package app.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import analytics.MeasurementComponent;

public final class UploadHelper extends MeasurementComponent {
    public final AtomicLong randomId = new AtomicLong();

    public UploadHelper(MeasurementContext measurement) {
        super(measurement);
    }

    public void checkOnWorker() {
    }

    public void deliverBundle(BundleReceiver receiver, Bundle bundle) {
        receiver.a(bundle);
    }

    public void sendBoolean(BundleReceiver receiver, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", value);
        deliverBundle(receiver, bundle);
    }

    /** Null for an empty name, as in the engine. */
    public EventData createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean expired) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return new EventData(name, new EventParams(params == null ? new Bundle() : params), origin, timestamp);
    }

    public boolean isValidName(String kind, String name) {
        // The stub ignores kind and accepts any non-empty name, while the library also rejects
        // names that do not start with a letter or that hold characters other than letters, digits
        // and underscores.
        return !TextUtils.isEmpty(name);
    }

    public boolean hasPermission(String permission) {
        return measurement.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", true);
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementService", false);
    }

    private static boolean isEnabled(Context context, String className, boolean receiver) {
        try {
            ComponentName name = new ComponentName(context, className);
            PackageManager manager = context.getPackageManager();
            return (receiver ? manager.getReceiverInfo(name, 0) : manager.getServiceInfo(name, 0)).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean appIdsChanged(String googleAppId, String previousGoogleAppId, String admobAppId, String previousAdmobAppId) {
        return !Objects.equals(googleAppId, previousGoogleAppId) || !Objects.equals(admobAppId, previousAdmobAppId);
    }
}
