// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class m5 {
    public static final m5 m = new m5();

    public final FlagSupplier l = n5::new;
}
