/*
 * Receives WebView download requests and hands the address to another app as an ACTION_VIEW intent
 * instead of downloading it here. The user agent, content disposition, MIME type and length are
 * ignored. When no app can open the address, a toast reports the failure if the fragment is still
 * attached.
 */
package app.searchresult;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

public final class DownloadHandler implements DownloadListener {
    public final SearchResultFragment fragment;

    public DownloadHandler(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        try {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (this.fragment.getActivity() != null) {
                Toast.makeText(this.fragment.getActivity(), "Cannot download file. Try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
