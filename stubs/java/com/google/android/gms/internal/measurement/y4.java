// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class y4 {
    public static final y4 m = new y4();

    public final FlagSupplier l = z4::new;
}
