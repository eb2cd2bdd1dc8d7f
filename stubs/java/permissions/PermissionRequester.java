// Stand-in for the image cropper's older permission request (gone from 4.5.0), request code 201 as CropImage had it.
package permissions;

import android.app.Activity;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 201);
    }
}
