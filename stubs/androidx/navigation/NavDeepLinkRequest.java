// Stand-in for AndroidX Navigation's NavDeepLinkRequest (not served here): the intent's URI to
// match against the graph's deep links.
package androidx.navigation;

import android.content.Intent;
import android.net.Uri;

public final class NavDeepLinkRequest {
    public final Uri uri;

    /**
     * Only the data URI is kept; AndroidX also keeps the intent's action and MIME type.
     */
    public NavDeepLinkRequest(Intent intent) {
        this.uri = intent.getData();
    }
}
