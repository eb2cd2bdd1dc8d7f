// Stand-in for a zzdf task (not served): getConditionalUserProperties.
package com.google.android.gms.internal.measurement;

public final class GetConditionalUserPropertiesTask implements Runnable {
    private final MeasurementClient client;
    private final String origin;
    private final String namePrefix;
    private final BlockingBundleReceiver receiver;

    public GetConditionalUserPropertiesTask(MeasurementClient client, String origin, String namePrefix, BlockingBundleReceiver receiver) {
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
