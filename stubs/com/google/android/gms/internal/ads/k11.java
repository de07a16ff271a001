// Stand-in for the ad SDK's interstitial load callback (an ad service is not rebuilt).
package com.google.android.gms.internal.ads;

public abstract class k11 {
    /** The ad loaded. */
    public abstract void X(Object ad);

    /** The ad failed to load. */
    public abstract void W(v2.k_2 error);
}
