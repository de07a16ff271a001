// Stand-in for Picasso's Stats (not served here): counts cache hits (message 0) and misses (message 1).
package imaging;

import android.os.Handler;
import android.os.Looper;

import support.MemoryCache;

public final class LoadStats {
    public final MemoryCache cache;
    public final Handler handler;
    public int cacheHits;
    public int cacheMisses;

    public LoadStats(MemoryCache cache) {
        this.cache = cache;
        // Counts on the main looper; Picasso's Stats uses its own background thread.
        handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 0) {
                cacheHits++;
            } else {
                cacheMisses++;
            }
            return true;
        });
    }
}
