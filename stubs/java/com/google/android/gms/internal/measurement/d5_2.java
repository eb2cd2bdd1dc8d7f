// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class d5_2 {
    public static final d5_2 m = new d5_2();

    public final FlagSupplier l = e5_2::new;
}
