// Stand-in for a zzdf task (not served): getMaxUserProperties.
package com.google.android.gms.internal.measurement;

public final class GetMaxUserPropertiesTask implements Runnable {
    private final MeasurementClient client;
    private final String origin;
    private final BlockingBundleReceiver receiver;

    public GetMaxUserPropertiesTask(MeasurementClient client, String origin, BlockingBundleReceiver receiver) {
        this.client = client;
        this.origin = origin;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        client.measurement.getMaxUserProperties(origin, receiver);
    }
}
