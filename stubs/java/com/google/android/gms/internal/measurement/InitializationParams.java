// Stand-in for play-services-measurement's InitializationParams (zzdd, not served): the launch parameters' Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class InitializationParams {
    public final Bundle r;

    public InitializationParams(Bundle r) {
        this.r = r;
    }
}
