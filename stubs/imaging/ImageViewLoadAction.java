// Stand-in for Picasso's ImageViewAction (not served here): puts a loaded bitmap into its view and calls back.
package imaging;

import android.graphics.Bitmap;
import android.widget.ImageView;

import loading.ImageLoadCallback;

public final class ImageViewLoadAction {
    public final ImageLoader loader;
    public final ImageView target;
    public final LoadRequest request;
    public final String key;
    public final ImageLoadCallback callback;
    boolean cancelled;

    public ImageViewLoadAction(ImageLoader loader, ImageView target, LoadRequest request, String key,
            ImageLoadCallback callback) {
        this.loader = loader;
        this.target = target;
        this.request = request;
        this.key = key;
        this.callback = callback;
    }

    /** On the main thread: the bitmap, or null when the load failed. */
    void deliver(Bitmap bitmap) {
        if (cancelled) {
            return;
        }
        loader.targets.remove(target);
        if (bitmap == null) {
            callback.onError();
            return;
        }
        // Always reports NETWORK as the source; Picasso passes where the bitmap really came from.
        LoadedImageDrawable.setBitmap(target, loader.context, bitmap, LoadSource.NETWORK, false, loader.indicatorsEnabled);
        if (loader.loggingEnabled) {
            LoadUtils.log("Main", "completed", request.logId(), "from " + LoadSource.NETWORK);
        }
        callback.onSuccess();
    }
}
