// Stand-in for Coil's BitmapPool (not served): a bitmap of the given size and config, new or reused.
package app.bitmaps;

import android.graphics.Bitmap;

public interface BitmapRecycler {
    Bitmap get(int width, int height, Bitmap.Config config);
}
