// Stand-in for Coil's WeakMemoryCache (not served).
package app.memory;

import android.graphics.Bitmap;

public interface WeakBitmapCache {
    void set(CacheKey key, Bitmap bitmap, boolean isSampled, int size);
}
