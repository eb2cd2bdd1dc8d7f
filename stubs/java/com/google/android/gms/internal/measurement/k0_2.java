// Stand-in for a zzdf task (not served): endAdUnitExposure.
package com.google.android.gms.internal.measurement;

public final class k0_2 implements Runnable {
    private final y0_2 client;
    private final String adUnitId;

    public k0_2(y0_2 client, String adUnitId, int kind) {
        this.client = client;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        client.measurement.endAdUnitExposure(adUnitId);
    }
}
