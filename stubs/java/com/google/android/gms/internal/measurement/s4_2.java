// Stand-in for a play-services-measurement phenotype flag class (not served): every flag at a zero default.
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static final s4_2 m = new s4_2();

    public s4_2 b() {
        return this;
    }

    public long d() {
        return 0L;
    }

    public long c() {
        return 0L;
    }

    public long e() {
        return 0L;
    }
}
