// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class v5 {
    public static final v5 m = new v5();

    public final FlagSupplier l = w5::new;
}
