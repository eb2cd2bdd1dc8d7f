// Stand-in for a zzdf task (not served): endAdUnitExposure.
package com.google.android.gms.internal.measurement;

public final class EndAdUnitExposureTask implements Runnable {
    private final MeasurementClient client;
    private final String adUnitId;

    public EndAdUnitExposureTask(MeasurementClient client, String adUnitId, int kind) {
        this.client = client;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        client.measurement.endAdUnitExposure(adUnitId);
    }
}
