// Stand-in for a zzdf task (not served): beginAdUnitExposure (kind 0) or generateEventId (kind 1).
package com.google.android.gms.internal.measurement;

public final class j0_2 implements Runnable {
    private final y0_2 client;
    private final Object argument;
    private final int kind;

    public j0_2(y0_2 client, Object argument, int kind) {
        this.client = client;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.measurement.beginAdUnitExposure((String) argument);
        } else {
            client.measurement.generateEventId((O_2) argument);
        }
    }
}
