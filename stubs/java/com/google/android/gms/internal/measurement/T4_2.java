// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class T4_2 {
    public static final T4_2 m = new T4_2();

    public final FlagSupplier l = U4_2::new;
}
