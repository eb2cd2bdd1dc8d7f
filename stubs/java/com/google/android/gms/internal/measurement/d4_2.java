// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class d4_2 {
    public static final d4_2 m = new d4_2();

    public final FlagSupplier l = e4_2::new;
}
