// Stand-in for the ad SDK's MobileAds (an ad service is not rebuilt): initialization completes
// at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Calls back at once with a string, not an InitializationStatus.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /** Initializes the ads and tells the listener, with an empty status. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete("");
    }
}
