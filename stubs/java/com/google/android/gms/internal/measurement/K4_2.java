// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class K4_2 {
    public static final K4_2 m = new K4_2();

    public final FlagSupplier l = L4_2::new;
}
