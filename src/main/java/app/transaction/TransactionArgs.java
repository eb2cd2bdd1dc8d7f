/*
 * Carries one required navigation argument, balance_type. fromBundle rejects a bundle that lacks
 * the key or holds null under it, so objects built that way always have a non-null balanceType,
 * which hashCode dereferences.
 */
package app.transaction;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionArgs implements NavArgs {

    public final String balanceType;

    public TransactionArgs(String balanceType) {
        this.balanceType = balanceType;
    }

    public static final TransactionArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any values are read from the bundle.
        bundle.setClassLoader(TransactionArgs.class.getClassLoader());
        // The missing-key check comes first, so an absent argument and a null argument produce
        // different error messages.
        if (!bundle.containsKey("balance_type")) {
            throw new IllegalArgumentException("Required argument \"balance_type\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("balance_type");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"balance_type\" is marked as non-null but was passed a null value.");
        }
        return new TransactionArgs(string);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransactionArgs)) {
            return false;
        }
        // Two args objects are equal exactly when their balanceType strings are equal, matching
        // the hash derived from that string.
        return Intrinsics.areEqual(this.balanceType, ((TransactionArgs) other).balanceType);
    }

    @Override
    public final int hashCode() {
        return this.balanceType.hashCode();
    }

    @Override
    public final String toString() {
        return "TransactionFragmentArgs(balanceType=" + this.balanceType + ")";
    }
}
