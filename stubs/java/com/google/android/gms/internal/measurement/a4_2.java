// Stand-in for a play-services-measurement phenotype flag class (not served): every flag at a zero default.
package com.google.android.gms.internal.measurement;

public final class a4_2 {
    public static final a4_2 m = new a4_2();

    public a4_2 b() {
        return this;
    }

    public long c() {
        return 0L;
    }

    public long e() {
        return 0L;
    }

    public long h() {
        return 0L;
    }
}
