// Stand-in for a zzdf task (not served): getConditionalUserProperties.
package com.google.android.gms.internal.measurement;

public final class g0_2 implements Runnable {
    private final y0_2 client;
    private final String origin;
    private final String namePrefix;
    private final O_2 receiver;

    public g0_2(y0_2 client, String origin, String namePrefix, O_2 receiver) {
        this.client = client;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        client.measurement.getConditionalUserProperties(origin, namePrefix, receiver);
    }
}
