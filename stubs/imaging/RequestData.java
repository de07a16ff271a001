// Stand-in for Picasso's Request.Builder (not served here): what a request is to load.
package imaging;

import android.net.Uri;

import java.util.List;

public final class RequestData {
    public Uri uri;
    public int resourceId;
    public int targetWidth;
    public int targetHeight;
    public int priority;
    public List transformations;
    public boolean centerInside;

    RequestData(Uri uri) {
        this.uri = uri;
    }

    public RequestData centerInside() {
        centerInside = true;
        return this;
    }
}
