package app.searchresult;

import com.google.android.gms.internal.ads.k11;

import v2.k_2;

/**
 * Keeps the fragment's interstitialAd in step with the latest load result: the ad on success, null
 * on failure.
 */
public final class AdLoadCallback extends k11 {
    public final SearchResultFragment fragment;

    public AdLoadCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void X(Object o) {
        this.fragment.interstitialAd = (f3.a_2) o;
    }

    @Override
    public final void W(k_2 loadAdError) {
        this.fragment.interstitialAd = null;
    }
}
