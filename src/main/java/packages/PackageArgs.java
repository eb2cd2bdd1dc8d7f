package packages;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The package screen's navigation arguments: drive offers or regular packages, and the screen title. */
public final class PackageArgs implements NavArgs {
    public final boolean isDrive;
    public final String title;

    public PackageArgs(boolean isDrive, String title) {
        this.isDrive = isDrive;
        this.title = title;
    }

    public static PackageArgs fromBundle(Bundle bundle) {
        // The class loader is set before any value is read, so the bundle can unparcel with this
        // app's classes.
        bundle.setClassLoader(PackageArgs.class.getClassLoader());
        // A missing is_drive reads as false, and a missing title reads as the given default rather
        // than null.
        return new PackageArgs(bundle.getBoolean("is_drive"), bundle.getString("title", ""));
    }
}
