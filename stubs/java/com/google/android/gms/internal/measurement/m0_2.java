// Stand-in for a zzdf task (not served): getCurrentScreenName (kind 0) or getGmpAppId (kind 1).
package com.google.android.gms.internal.measurement;

public final class m0_2 implements Runnable {
    private final y0_2 client;
    private final O_2 receiver;
    private final int kind;

    public m0_2(y0_2 client, O_2 receiver, int kind) {
        this.client = client;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.measurement.getCurrentScreenName(receiver);
        } else {
            client.measurement.getGmpAppId(receiver);
        }
    }
}
