// Stand-in for the ad SDK's initialization listener (an ad service is not rebuilt).
package com.google.android.gms.ads;

public interface InitializationListener {
    void onInitializationComplete(Object status);
}
