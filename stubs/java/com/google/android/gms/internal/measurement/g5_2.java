// Stand-in for a play-services-measurement phenotype flag class (not served): every flag at a zero default.
package com.google.android.gms.internal.measurement;

public final class g5_2 {
    public static final g5_2 m = new g5_2();

    public g5_2 b() {
        return this;
    }

    public long j() {
        return 0L;
    }

    public long g() {
        return 0L;
    }

    public long a() {
        return 0L;
    }

    public long k() {
        return 0L;
    }

    public long i() {
        return 0L;
    }

    public long e() {
        return 0L;
    }

    public long c() {
        return 0L;
    }
}
