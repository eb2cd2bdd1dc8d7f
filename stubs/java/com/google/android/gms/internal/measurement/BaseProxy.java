// Stand-in for play-services-measurement's binder proxy base (not served): basement's proxy base; the int is unused.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class BaseProxy extends com.google.android.gms.internal.common.zza {
    public BaseProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor);
    }
}
