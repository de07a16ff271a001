// Stand-in for Picasso's Dispatcher (not served here): downloads and decodes on the executor, caches, then delivers on the main thread.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.squareup.picasso.OkHttp3Downloader;

import support.MemoryCache;

import java.io.IOException;

public final class LoadDispatcher {
    public final Context context;
    public final LoadExecutor executor;
    public final Handler mainHandler;
    public final OkHttp3Downloader downloader;
    public final MemoryCache cache;
    public final LoadStats stats;

    public LoadDispatcher(Context context, LoadExecutor executor, Handler mainHandler, OkHttp3Downloader downloader, MemoryCache cache,
            LoadStats stats) {
        this.context = context;
        this.executor = executor;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.cache = cache;
        this.stats = stats;
    }

    public void submit(ImageViewLoadAction action) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                // Always downloads: no memory-cache lookup, no resize to the target size, no
                // transformations and no retries, unlike Picasso's hunters.
                byte[] bytes = downloader.load(action.request.uri);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException e) {
                LoadUtils.log("Dispatcher", "errored", action.request.logId(), e.toString());
            }
            if (bitmap != null) {
                cache.lruCache.put(action.key, new CachedBitmap(bitmap));
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> action.deliver(result));
        });
    }
}
