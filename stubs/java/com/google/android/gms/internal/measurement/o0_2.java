// Stand-in for a zzdf task (not served): getUserProperties.
package com.google.android.gms.internal.measurement;

public final class o0_2 implements Runnable {
    private final y0_2 client;
    private final String origin;
    private final String namePrefix;
    private final boolean includeInternal;
    private final O_2 receiver;

    public o0_2(y0_2 client, String origin, String namePrefix, boolean includeInternal, O_2 receiver) {
        this.client = client;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.includeInternal = includeInternal;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        client.measurement.getUserProperties(origin, namePrefix, includeInternal, receiver);
    }
}
