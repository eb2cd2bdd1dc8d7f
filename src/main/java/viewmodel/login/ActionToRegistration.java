/*
 * Navigation direction from the login screen to the registration destination, carrying one boolean
 * flag. The action id is fixed in the constructor, and getArguments packs the flag into a new
 * Bundle on each call.
 */
package viewmodel.login;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.zallevex.topup.R;

public final class ActionToRegistration implements NavDirections {
    public final int actionId;
    /**
     * This is the only field equals and hashCode read, since actionId is the same resource id for
     * every instance.
     */
    public final boolean registrationType;

    public ActionToRegistration() {
        this(false);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A fresh Bundle per call, so callers get their own copy of the single argument.
        Bundle bundle = new Bundle();
        bundle.putBoolean("registration_type", this.registrationType);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToRegistration)) {
            return false;
        }
        ActionToRegistration actionToRegistration = (ActionToRegistration) obj;
        return this.registrationType == actionToRegistration.registrationType;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, consistent with equals.
        return this.registrationType ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionNavigationLoginToRegistrationFragment(registrationType=" + this.registrationType + ")";
    }

    public ActionToRegistration(boolean registrationType) {
        this.registrationType = registrationType;
        this.actionId = R.id.action_navigation_login_to_registrationFragment;
    }
}
