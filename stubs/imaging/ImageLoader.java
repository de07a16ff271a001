// Stand-in for Picasso (not served here): the shared loader that holds the cache and hands loads to its dispatcher.
package imaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import support.MemoryCache;
import transform.IdentityRequestTransformer;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImageLoader {
    public static volatile ImageLoader instance;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;
    public final LoadDispatcher dispatcher;
    public final MemoryCache cache;
    public final IdentityRequestTransformer requestTransformer;
    public final LoadStats stats;
    public boolean loggingEnabled;
    public boolean indicatorsEnabled;
    final Map<ImageView, ImageViewLoadAction> targets = new WeakHashMap<>();

    public ImageLoader(Context context, LoadDispatcher dispatcher, MemoryCache cache,
            IdentityRequestTransformer requestTransformer, LoadStats stats) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.requestTransformer = requestTransformer;
        this.stats = stats;
    }

    /** Drops the load tied to this view, if any. */
    public void cancelRequest(ImageView view) {
        ImageViewLoadAction action = targets.remove(view);
        if (action != null) {
            // Only flags the action, so a download already with the dispatcher still runs and
            // fills the cache; Picasso also tells its dispatcher to cancel.
            action.cancelled = true;
        }
    }

    public void enqueueAndSubmit(ImageViewLoadAction action) {
        cancelRequest(action.target);
        targets.put(action.target, action);
        dispatcher.submit(action);
    }
}
