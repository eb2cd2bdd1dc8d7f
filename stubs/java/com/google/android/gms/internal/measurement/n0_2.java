// Stand-in for a zzdf task (not served): getCurrentScreenClass.
package com.google.android.gms.internal.measurement;

public final class n0_2 implements Runnable {
    private final y0_2 client;
    private final O_2 receiver;

    public n0_2(y0_2 client, O_2 receiver) {
        this.client = client;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        client.measurement.getCurrentScreenClass(receiver);
    }
}
