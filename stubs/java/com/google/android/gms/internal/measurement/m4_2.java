// Stand-in for a play-services-measurement phenotype flag class (not served): every flag at a zero default.
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static final m4_2 m = new m4_2();

    public m4_2 b() {
        return this;
    }

    public long g() {
        return 0L;
    }

    public long r() {
        return 0L;
    }

    public long e() {
        return 0L;
    }

    public long o() {
        return 0L;
    }

    public long I() {
        return 0L;
    }

    public long k() {
        return 0L;
    }

    public long A() {
        return 0L;
    }

    public long l() {
        return 0L;
    }

    public long y() {
        return 0L;
    }

    public long D() {
        return 0L;
    }

    public long c() {
        return 0L;
    }

    public long G() {
        return 0L;
    }

    public long B() {
        return 0L;
    }

    public long q() {
        return 0L;
    }

    public long F() {
        return 0L;
    }
}
