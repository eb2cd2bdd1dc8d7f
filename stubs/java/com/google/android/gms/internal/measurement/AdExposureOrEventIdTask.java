// Stand-in for a zzdf task (not served): beginAdUnitExposure (kind 0) or generateEventId (kind 1).
package com.google.android.gms.internal.measurement;

public final class AdExposureOrEventIdTask implements Runnable {
    private final MeasurementClient client;
    private final Object argument;
    private final int kind;

    public AdExposureOrEventIdTask(MeasurementClient client, Object argument, int kind) {
        this.client = client;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.measurement.beginAdUnitExposure((String) argument);
        } else {
            client.measurement.generateEventId((BlockingBundleReceiver) argument);
        }
    }
}
