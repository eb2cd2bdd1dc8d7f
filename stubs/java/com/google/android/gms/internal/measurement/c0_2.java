// Stand-in for play-services-measurement's InitializationParams (zzdd, not served): the launch parameters' Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class c0_2 {
    public final Bundle r;

    public c0_2(Bundle r) {
        this.r = r;
    }
}
