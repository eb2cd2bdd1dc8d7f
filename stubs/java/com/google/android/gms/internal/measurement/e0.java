// Stand-in for a zzdf task (not served): setConditionalUserProperty (kind 0) or getCachedAppInstanceId (kind 1).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class e0 implements Runnable {
    private final MeasurementClient client;
    private final Object argument;
    private final int kind;

    public e0(MeasurementClient client, Object argument, int kind) {
        this.client = client;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.measurement.setConditionalUserProperty((Bundle) argument);
        } else {
            client.measurement.getCachedAppInstanceId((BlockingBundleReceiver) argument);
        }
    }
}
