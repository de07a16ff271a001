// Stand-in for the ad SDK's interstitial ad (an ad service is not rebuilt): every load gives a
// placeholder ad that shows a full-screen "Ad" screen.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    /** Loads an interstitial and hands it to the callback on the main thread. */
    public static void load(Context context, String unit, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always succeeds and ignores the unit and request; the SDK may call onAdFailedToLoad
        // instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    /** Shows the ad. */
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(dialog.getContext());
        text.setText("Ad");
        dialog.setContentView(text);
        dialog.show();
    }
}
