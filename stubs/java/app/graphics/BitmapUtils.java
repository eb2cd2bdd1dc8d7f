// Stand-in for Coil's bitmap helpers (not served).
package app.graphics;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapUtils {
    /**
     * A recycled bitmap gives 0; Coil throws.
     */
    public static int allocationByteCount(Bitmap bitmap) {
        return bitmap.isRecycled() ? 0 : bitmap.getAllocationByteCount();
    }

    public static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
