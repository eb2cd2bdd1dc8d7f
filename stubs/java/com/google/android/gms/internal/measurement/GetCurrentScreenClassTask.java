// Stand-in for a zzdf task (not served): getCurrentScreenClass.
package com.google.android.gms.internal.measurement;

public final class GetCurrentScreenClassTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingBundleReceiver receiver;

    public GetCurrentScreenClassTask(MeasurementClient client, BlockingBundleReceiver receiver) {
        this.client = client;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        client.measurement.getCurrentScreenClass(receiver);
    }
}
