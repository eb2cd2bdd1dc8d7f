// Stand-in for a zzdf task (not served): getUserProperties.
package com.google.android.gms.internal.measurement;

public final class GetUserPropertiesTask implements Runnable {
    private final MeasurementClient client;
    private final String origin;
    private final String namePrefix;
    private final boolean includeInternal;
    private final BlockingBundleReceiver receiver;

    public GetUserPropertiesTask(MeasurementClient client, String origin, String namePrefix, boolean includeInternal, BlockingBundleReceiver receiver) {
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
