// Stand-in for Picasso's LruCache (not served here): bitmaps by request key, sized to a seventh of the app's memory class.
package support;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

import imaging.CachedBitmap;

/**
 * Ignores largeHeap, unlike Picasso, which then sizes from the large memory class.
 */
public final class MemoryCache {
    public final LruCache<String, CachedBitmap> lruCache;

    public MemoryCache(Context context) {
        int memoryClass = context.getSystemService(ActivityManager.class).getMemoryClass();
        lruCache = new LruCache<String, CachedBitmap>(1024 * 1024 * memoryClass / 7) {
            @Override
            protected int sizeOf(String key, CachedBitmap value) {
                return value.bitmap.getByteCount();
            }
        };
    }
}
