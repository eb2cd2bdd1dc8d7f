/*
 * Runnable that reads user properties from the bound remote service for an app id and filter. It
 * flattens them into a Bundle and passes that Bundle to the callback through the upload helper
 * from the finally block.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.List;

public final class UserPropertiesFetchTask implements Runnable {
    public final AppMeasurementConnection connection;
    public final String appId;
    public final String filter;
    public final EventOptions options;
    public final boolean includeInternal;
    public final BundleReceiver callback;

    public UserPropertiesFetchTask(AppMeasurementConnection appMeasurementConnection, String appId, String filter, EventOptions eventOptions, boolean includeInternal, BundleReceiver callback) {
        this.connection = appMeasurementConnection;
        this.appId = appId;
        this.filter = filter;
        this.options = eventOptions;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The callback always gets exactly one bundle, empty unless the properties were read.
        Bundle bundle = new Bundle();
        try {
            RemoteService remoteService = this.connection.service;
            // Returning here still runs the finally block, so the callback receives the empty
            // bundle.
            if (remoteService == null) {
                AppLogger appLogger = this.connection.measurement.logger;
                MeasurementContext.verifyInitialized(appLogger);
                appLogger.error.logValues(this.appId, "Failed to get user properties; not connected to service", this.filter);
                return;
            }
            List<UserPropertyValue> properties = remoteService.getUserProperties(this.appId, this.filter, this.includeInternal, this.options);
            // Results go into a separate bundle that replaces the empty one only after the loop
            // finishes.
            Bundle filled = new Bundle();
            if (properties != null) {
                // Each property is stored by its first non-null value, checked in the order
                // string, long, double. A property with all three null is left out, and a later
                // property with the same name overwrites an earlier one. Example: name "a" with
                // stringValue null and longValue 5 becomes putLong("a", 5).
                for (UserPropertyValue userPropertyValue : properties) {
                    String value = userPropertyValue.stringValue;
                    String name = userPropertyValue.name;
                    if (value != null) {
                        filled.putString(name, value);
                    } else {
                        Long longValue = userPropertyValue.longValue;
                        if (longValue != null) {
                            filled.putLong(name, longValue.longValue());
                        } else {
                            Double doubleValue = userPropertyValue.doubleValue;
                            if (doubleValue != null) {
                                filled.putDouble(name, doubleValue.doubleValue());
                            }
                        }
                    }
                }
            }
            bundle = filled;
            // onServiceUsed is called only after a successful read.
            this.connection.onServiceUsed();
        } catch (RemoteException e) {
            AppLogger appLogger = this.connection.measurement.logger;
            MeasurementContext.verifyInitialized(appLogger);
            appLogger.error.logValues(this.appId, "Failed to get user properties; remote exception", e);
        } finally {
            UploadHelper uploadHelper = this.connection.measurement.uploadHelper;
            MeasurementContext.verifyNotNull(uploadHelper);
            uploadHelper.deliverBundle(this.callback, bundle);
        }
    }
}
