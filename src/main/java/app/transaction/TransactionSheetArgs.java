/*
 * Carries two optional navigation arguments, title and is_balance, with the defaults "topup" and
 * true. These are the same defaults the no-argument constructor uses. fromBundle substitutes each
 * default only when its key is absent.
 */
package app.transaction;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionSheetArgs implements NavArgs {
    public final String title;
    public final boolean isBalance;

    public TransactionSheetArgs() {
        this("topup", true);
    }

    public TransactionSheetArgs(String title, boolean isBalance) {
        // A null title is rejected here with an exception, so title is never null in a constructed
        // object.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.isBalance = isBalance;
    }

    public static final TransactionSheetArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TransactionSheetArgs.class.getClassLoader());
        // A present "title" key holding null is not replaced by the default; it reaches the check
        // below and throws.
        String title = bundle.containsKey("title") ? bundle.getString("title") : "topup";
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        // is_balance is read only when its key is present, so a missing key yields true rather
        // than getBoolean's false default.
        boolean isBalance = bundle.containsKey("is_balance") ? bundle.getBoolean("is_balance") : true;
        return new TransactionSheetArgs(title, isBalance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransactionSheetArgs)) return false;
        TransactionSheetArgs that = (TransactionSheetArgs) o;
        return Intrinsics.areEqual(this.title, that.title) && this.isBalance == that.isBalance;
    }

    @Override
    public int hashCode() {
        // Example: title "topup" with isBalance true gives "topup".hashCode() * 31 + 1; the same
        // title with false gives a result that is one less.
        return (this.title.hashCode() * 31) + (this.isBalance ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BottomSheetTransactionFragmentArgs(title=" + this.title + ", isBalance=" + this.isBalance + ")";
    }
}
