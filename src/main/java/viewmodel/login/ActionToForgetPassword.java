/*
 * Navigation direction from the login screen to the forget-password destination, carrying one
 * boolean flag. The action id is fixed in the constructor, and getArguments packs the flag into a
 * new Bundle on each call.
 */
package viewmodel.login;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.zallevex.topup.R;

public final class ActionToForgetPassword implements NavDirections {
    public final int actionId;
    /**
     * Equality and hash use only this flag, because every instance gets the same actionId from the
     * constructor.
     */
    public final boolean isPasswordUpdating;

    public ActionToForgetPassword() {
        this(false);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so a caller that changes the returned Bundle cannot
        // affect this instance.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_password_updating", this.isPasswordUpdating);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToForgetPassword)) {
            return false;
        }
        ActionToForgetPassword actionToForgetPassword = (ActionToForgetPassword) obj;
        return this.isPasswordUpdating == actionToForgetPassword.isPasswordUpdating;
    }

    @Override
    public final int hashCode() {
        // Maps false to 0 and true to 1, which agrees with equals comparing only this field.
        return this.isPasswordUpdating ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionNavigationLoginToForgetPasswordFragment(isPasswordUpdating=" + this.isPasswordUpdating + ")";
    }

    public ActionToForgetPassword(boolean isPasswordUpdating) {
        this.isPasswordUpdating = isPasswordUpdating;
        this.actionId = R.id.action_navigation_login_to_forgetPasswordFragment;
    }
}
