// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class j4_2 {
    public static final j4_2 m = new j4_2();

    public final FlagSupplier l = k4_2::new;
}
