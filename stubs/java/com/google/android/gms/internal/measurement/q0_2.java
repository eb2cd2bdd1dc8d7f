// Stand-in for a zzdf task (not served): getMaxUserProperties.
package com.google.android.gms.internal.measurement;

public final class q0_2 implements Runnable {
    private final y0_2 client;
    private final String origin;
    private final O_2 receiver;

    public q0_2(y0_2 client, String origin, O_2 receiver) {
        this.client = client;
        this.origin = origin;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        client.measurement.getMaxUserProperties(origin, receiver);
    }
}
