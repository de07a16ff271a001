// Stand-in for the ad SDK's initialization listener (an ad service is not rebuilt).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * The status is an Object here, an InitializationStatus in the SDK.
     */
    void onInitializationComplete(Object status);
}
