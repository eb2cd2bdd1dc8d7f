// Stand-in for the image cropper's older CropImage.isReadExternalStoragePermissionsRequired (gone from 4.5.0).
package crop;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.InputStream;

public final class UriHelper {
    private UriHelper() {
    }

    // Permission is needed only when it is not granted and the uri cannot be opened without it.
    public static boolean needsReadPermission(Context context, Uri uri) {
        if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
