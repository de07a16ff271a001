// Stand-in for AndroidX Navigation's NavDeepLinkRequest (not served here): the intent's URI to
// match against the graph's deep links.
package e;

import android.content.Intent;
import android.net.Uri;

public final class d_2 {
    public final Uri uri;

    public d_2(Intent intent) {
        this.uri = intent.getData();
    }
}
