/*
 * Reads the send money screen's single navigation argument from a Bundle into an immutable value.
 */
package app.sendmoney;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the send money screen: the reseller number to fill in, "" when absent.
 */
public final class SendMoneyArgs implements NavArgs {
    public final String number;

    public SendMoneyArgs(String number) {
        this.number = number;
    }

    /**
     * A missing key yields "", but a key present with a null value throws
     * IllegalArgumentException, and a null bundle fails the first check.
     */
    public static final SendMoneyArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(SendMoneyArgs.class.getClassLoader());
        String number = bundle.containsKey("number") ? bundle.getString("number") : "";
        if (number == null) {
            throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
        }
        return new SendMoneyArgs(number);
    }
}
