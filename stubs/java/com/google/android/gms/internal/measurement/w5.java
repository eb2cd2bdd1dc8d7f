// Stand-in for a play-services-measurement phenotype flag class (not served): the flag at a zero default.
package com.google.android.gms.internal.measurement;

public final class w5 {
    public long a() {
        return 0L;
    }
}
