// Stand-in for a play-services-measurement phenotype flag holder (not served): supplies its flags.
package com.google.android.gms.internal.measurement;

public final class p5 {
    public static final p5 m = new p5();

    public final FlagSupplier l = q5::new;
}
