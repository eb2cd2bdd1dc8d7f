// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class v4_2 {
    public static final v4_2 m = new v4_2();

    public final FlagSupplier l = w4_2::new;
}
