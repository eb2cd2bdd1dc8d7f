package app.transaction;

import text.TextFormatter;

import B4.i_2;

import Z.f_2;

import android.os.Bundle;

/**
 * Navigation arguments with one required non-null balance type and no default.
 */
public final class TransactionArgs implements f_2 {

    public final String balanceType;

    /**
     * No null check here, unlike fromBundle; a null value would break hashCode.
     */
    public TransactionArgs(String balanceType) {
        this.balanceType = balanceType;
    }

    /**
     * Throws IllegalArgumentException if the key is missing or its value is null.
     */
    public static final TransactionArgs fromBundle(Bundle bundle) {
        i_2.f(bundle, "bundle");
        bundle.setClassLoader(TransactionArgs.class.getClassLoader());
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
        return i_2.a(this.balanceType, ((TransactionArgs) other).balanceType);
    }

    @Override
    public final int hashCode() {
        // Assumes balanceType is non-null, which holds for fromBundle but not the public
        // constructor.
        return this.balanceType.hashCode();
    }

    @Override
    public final String toString() {
        return TextFormatter.j(new StringBuilder("TransactionFragmentArgs(balanceType="), this.balanceType, ")");
    }
}
