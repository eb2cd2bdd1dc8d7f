// Stand-in for a play-services-measurement phenotype flag class (not served): every flag at a zero default.
package com.google.android.gms.internal.measurement;

public final class X4_2 {
    public static final X4_2 m = new X4_2();

    public Flags b() {
        return new Flags();
    }

    /** The flags the holder supplies. */
    public static final class Flags {
        public long e() {
            return 0L;
        }

        public long b() {
            return 0L;
        }

        public long d() {
            return 0L;
        }
    }
}
