// Stand-in for the ad SDK's load error (an ad service is not rebuilt).
package com.google.android.gms.ads;

public final class LoadAdError {
    /**
     * Public fields here, while the SDK's LoadAdError gives getCode() and getMessage().
     */
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
