/*
 * Navigation directions from the flexi load screen to the package screen, carrying a title and a
 * drive flag as arguments. Instances compare and hash by those two values, and every instance has
 * the same action id.
 */
package app.recharge.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zallevex.topup.R;

import kotlin.jvm.internal.Intrinsics;

public final class FlexiLoadToPackageAction implements NavDirections {

    public final int actionId;

    public final boolean isDrive;

    public final String title;

    public FlexiLoadToPackageAction() {
        // The no-argument form uses the default title string with isDrive true.
        this("ড্রাইভ অফার", true);
    }

    public FlexiLoadToPackageAction(String title, boolean isDrive) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.isDrive = isDrive;
        this.title = title;
        this.actionId = R.id.action_flexiLoadFragment_to_packageFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination gets the flag under "is_drive" and the title under "title".
        bundle.putBoolean("is_drive", this.isDrive);
        bundle.putString("title", this.title);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlexiLoadToPackageAction)) {
            return false;
        }
        FlexiLoadToPackageAction flexiLoadToPackageAction = (FlexiLoadToPackageAction) obj;
        return this.isDrive == flexiLoadToPackageAction.isDrive && Intrinsics.areEqual(this.title, flexiLoadToPackageAction.title);
    }

    public final int hashCode() {
        boolean z = this.isDrive;
        int i = z ? 1 : 0;
        if (z) {
            i = 1;
        }
        // Example: isDrive true and title "x" give 120 + 31 = 151, while isDrive false gives 120.
        return this.title.hashCode() + (i * 31);
    }

    public final String toString() {
        return "ActionFlexiLoadFragmentToPackageFragment(isDrive=" + this.isDrive + ", title=" + this.title + ")";
    }
}
