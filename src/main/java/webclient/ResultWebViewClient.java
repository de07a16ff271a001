/*
 * Keeps a result page's loading indicator and back/forward buttons in step with its WebView,
 * updating them when each page starts and again when it finishes.
 */
package webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import app.searchresult.SearchResultFragment;

/**
 * Kind 1: shows the fragment's progress bar while a page loads and enables the back and forward
 * buttons only when the WebView can go that way.
 */
public final class ResultWebViewClient extends WebViewClient {
    public final int kind;
    public final SearchResultFragment fragment;

    public ResultWebViewClient(int kind, SearchResultFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        update(view, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        update(view, false);
    }

    void update(WebView view, boolean loading) {
        // Callbacks that arrive while the fragment has no binding are dropped, since there are no
        // views to update.
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // canGoBack and canGoForward are read on every start and finish, so the buttons follow
        // each navigation.
        enable((ImageButton) fragment.binding.buttonGoBackward, view.canGoBack());
        enable((ImageButton) fragment.binding.buttonGoForward, view.canGoForward());
    }

    static void enable(ImageButton button, boolean on) {
        // A disabled button stays visible but ignores taps.
        button.setClickable(on);
        // 255 is fully opaque; 100 of 255 dims it to about 39 percent.
        button.setImageAlpha(on ? 255 : 100);
    }
}
