/*
 * Handles clicks for all five toolbar buttons of SearchResultFragment, each listener built with
 * its own action code. Code 0 shows any loaded interstitial ad and closes the activity, 1 reloads
 * the page, 2 and 3 move back and forward through the WebView history, and any other code shares
 * the current page address. Every branch reads the fragment's activity, binding and shared
 * lastClickTime when the click happens, not when the listener is built.
 */
package app.searchresult;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import com.seltatec.searchbyimage.ResultActivity;

/**
 * Handles clicks on buttons of search result fragment.
 */
@SuppressWarnings("SpellCheckingInspection")
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; SearchResultFragment passes 4 for the share button, which has
     * no case of its own and so falls to default.
     */
    public final int action;
    public final SearchResultFragment fragment;

    public ButtonClickListener(SearchResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                if (this.fragment.getActivity() != null) {
                    if (this.fragment.interstitialAd != null) {
                        // The ad is shown before finish is called, so it appears over the closing
                        // activity; with no loaded ad the activity just finishes.
                        this.fragment.interstitialAd.show(this.fragment.getActivity());
                    }
                    this.fragment.getActivity().finish();
                }
                break;
            }
            case 1: {
                // refresh page
                ((WebView) this.fragment.binding.webViewSearchResult).stopLoading();
                ((WebView) this.fragment.binding.webViewSearchResult).reload();
                break;
            }
            case 2: {

                // go to previous page
                if (((WebView) this.fragment.binding.webViewSearchResult).canGoBack()) {
                    ((WebView) this.fragment.binding.webViewSearchResult).stopLoading();
                    ((WebView) this.fragment.binding.webViewSearchResult).goBack();
                }
                break;
            }
            case 3: {
                // advance to next page
                if (((WebView) this.fragment.binding.webViewSearchResult).canGoForward()) {
                    ((WebView) this.fragment.binding.webViewSearchResult).stopLoading();
                    ((WebView) this.fragment.binding.webViewSearchResult).goForward();
                }
                break;
            }
            default: {
                if (this.fragment.getActivity() != null) {
                    // Sharing runs only when the host activity is a ResultActivity.
                    if (this.fragment.getActivity() instanceof ResultActivity) {
                        // Clicks are throttled to one share per 3000 ms of elapsed time: a share
                        // at 10000 ms blocks a click at 12000 ms (a 2000 ms gap) but allows one at
                        // 13000 ms.
                        if (SystemClock.elapsedRealtime() - this.fragment.lastClickTime >= 3000) {
                            this.fragment.lastClickTime = SystemClock.elapsedRealtime();
                            Activity activity = this.fragment.getActivity();
                            WebView webView = (WebView) this.fragment.binding.webViewSearchResult;
                            // share the address of the page currently shown
                            try {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
                                // The send intent is passed to a ShareChooserTask that runs on the
                                // UI thread; any exception while building or posting it is dropped
                                // without a message.
                                activity.runOnUiThread(new ShareChooserTask(activity, 13, intent));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
