// Stand-in for a zzdf task (not served): getCurrentScreenName (kind 0) or getGmpAppId (kind 1).
package com.google.android.gms.internal.measurement;

public final class ScreenNameOrGmpAppIdTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingBundleReceiver receiver;
    private final int kind;

    public ScreenNameOrGmpAppIdTask(MeasurementClient client, BlockingBundleReceiver receiver, int kind) {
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
