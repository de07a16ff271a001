/*
 * Receives the result of the interstitial ad load started in SearchResultFragment.onCreateView. It
 * stores the loaded ad in the fragment's interstitialAd field, or sets that field to null on
 * failure, so the home button shows an ad only once one has loaded.
 */
package app.searchresult;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final SearchResultFragment fragment;

    public AdLoadCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.fragment.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.fragment.interstitialAd = null;
    }
}
