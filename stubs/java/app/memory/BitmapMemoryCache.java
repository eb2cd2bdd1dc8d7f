// Stand-in for Coil's StrongMemoryCache (not served).
package app.memory;

import android.graphics.Bitmap;

public interface BitmapMemoryCache {
    MemoryCacheStore.Value get(CacheKey key);

    void set(CacheKey key, Bitmap bitmap, boolean isSampled);

    void trimMemory(int level);
}
