// Stand-in for Picasso's Request (not served here): a built image request.
package imaging;

import android.net.Uri;

import java.util.List;

public final class LoadRequest {
    public final Uri uri;
    public final int resourceId;
    public final int targetWidth;
    public final int targetHeight;
    public final List transformations;
    public final int priority;
    public int id;
    public long started;

    public LoadRequest(Uri uri, int resourceId, int targetWidth, int targetHeight, List transformations, int priority) {
        this.uri = uri;
        this.resourceId = resourceId;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.transformations = transformations;
        this.priority = priority;
    }

    public boolean hasSize() {
        return targetWidth != 0 || targetHeight != 0;
    }

    /**
     * Unlike Picasso, which appends the time elapsed since started, this returns only the
     * bracketed id.
     */
    public String logId() {
        return "[R" + id + "]";
    }

    @Override
    public String toString() {
        return "Request{" + (uri != null ? uri : resourceId) + "}";
    }
}
