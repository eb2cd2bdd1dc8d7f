// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class B4_2 {
    public static final B4_2 m = new B4_2();

    public final FlagSupplier l = C4_2::new;
}
