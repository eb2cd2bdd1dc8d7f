// Stand-in for play-services-measurement's send-saved-bundle call (not served): the service call behind it is absent.
package analytics;

import android.os.Bundle;

import app.analytics.AppMeasurementConnection;
import app.analytics.EventOptions;

public final class SendBundleTask implements Runnable {
    public final AppMeasurementConnection connection;
    public final EventOptions options;
    public final Bundle bundle;

    public SendBundleTask(AppMeasurementConnection connection, EventOptions options, Bundle bundle) {
        this.connection = connection;
        this.options = options;
        this.bundle = bundle;
    }

    @Override
    public void run() {
    }
}
