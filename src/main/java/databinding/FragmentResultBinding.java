/*
 * Holds the views of one engine's result page: the WebView, its navigation and share buttons, and
 * a progress bar.
 */
package databinding;

import android.view.View;

/**
 * Binding of fragment_result.
 */
public final class FragmentResultBinding {
    public final View rootView;
    /**
     * Every field is typed as a plain View; users cast as needed, e.g. ResultWebViewClient treats
     * both go buttons as ImageButtons, so those views must be ImageButtons.
     */
    public final View buttonCurrentShareUrl;
    public final View buttonGoBackward;
    public final View buttonGoForward;
    public final View buttonGoHomeHome;
    public final View buttonRefreshWebView;
    public final View linearLayoutCompat;
    /**
     * Shown while a page loads and hidden when it finishes, by ResultWebViewClient.
     */
    public final View progressBar;
    public final View webViewSearchResult;

    public FragmentResultBinding(View rootView, View buttonCurrentShareUrl, View buttonGoBackward,
            View buttonGoForward, View buttonGoHomeHome, View buttonRefreshWebView,
            View linearLayoutCompat, View progressBar, View webViewSearchResult) {
        this.rootView = rootView;
        this.buttonCurrentShareUrl = buttonCurrentShareUrl;
        this.buttonGoBackward = buttonGoBackward;
        this.buttonGoForward = buttonGoForward;
        this.buttonGoHomeHome = buttonGoHomeHome;
        this.buttonRefreshWebView = buttonRefreshWebView;
        this.linearLayoutCompat = linearLayoutCompat;
        this.progressBar = progressBar;
        this.webViewSearchResult = webViewSearchResult;
    }
}
