// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class E4_2 {
    public static final E4_2 m = new E4_2();

    public final FlagSupplier l = F4_2::new;
}
