// Stand-in for a play-services-measurement phenotype flag class (not served): the flag at a zero default.
package com.google.android.gms.internal.measurement;

public final class e4_2 {
    public long b() {
        return 0L;
    }
}
