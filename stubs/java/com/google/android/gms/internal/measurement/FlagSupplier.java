// Stand-in for play-services-measurement's shaded Supplier (not served): what a flag holder reads its flags from.
package com.google.android.gms.internal.measurement;

public interface FlagSupplier {
    Object b();
}
