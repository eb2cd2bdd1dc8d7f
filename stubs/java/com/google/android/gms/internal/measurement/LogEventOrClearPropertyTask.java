// Stand-in for a zzdf task (not served): logEvent (kind 0) or clearConditionalUserProperty (kind 1).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class LogEventOrClearPropertyTask implements Runnable {
    private final MeasurementClient client;
    private final String first;
    private final String second;
    private final Bundle bundle;
    private final int kind;

    public LogEventOrClearPropertyTask(MeasurementClient client, String first, String second, Bundle bundle, int kind) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.measurement.logEvent(first, second, bundle);
        } else {
            client.measurement.clearConditionalUserProperty(first, second, bundle);
        }
    }
}
