// Stand-in for a play-services-measurement phenotype flag class (not served): the flag at a zero default.
package com.google.android.gms.internal.measurement;

public final class q5 {
    public long c() {
        return 0L;
    }
}
