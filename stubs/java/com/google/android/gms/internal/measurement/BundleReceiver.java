// Stand-in for play-services-measurement's IBundleReceiver (zzcu, not served): takes one Bundle answer.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface BundleReceiver {
    void a(Bundle bundle);
}
