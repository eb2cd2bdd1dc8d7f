// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class Q4_2 {
    public static final Q4_2 m = new Q4_2();

    public final FlagSupplier l = R4_2::new;
}
