// Stand-in for play-services-measurement's IBundleReceiver (zzcu, not served): takes one Bundle answer.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface W_2 {
    void a(Bundle bundle);
}
