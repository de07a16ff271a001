// Stand-in for Picasso's RequestCreator (not served here): a request being set up for a loader.
package imaging;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public final class ImageRequestCreator {
    public static final AtomicInteger nextId = new AtomicInteger();

    public final ImageLoader loader;
    public final RequestData data;

    public ImageRequestCreator(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.data = new RequestData(uri);
    }
}
