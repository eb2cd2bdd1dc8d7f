package registration;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation argument of the registration screen: registration_type (default false), true for a reseller's
 * own registration, where no level is chosen.
 */
public final class RegistrationFragmentArgs implements NavArgs {
    public final boolean readOnly;

    public RegistrationFragmentArgs(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * A bundle without registration_type reads as false, so the screen then offers the level
     * choice.
     */
    public static RegistrationFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RegistrationFragmentArgs.class.getClassLoader());
        return new RegistrationFragmentArgs(bundle.getBoolean("registration_type", false));
    }
}
