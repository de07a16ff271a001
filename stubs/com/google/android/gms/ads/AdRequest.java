// Stand-in for the ad SDK's ad request and its builder (an ad service is not rebuilt).
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public final int kind;

        /**
         * Takes an int here, while the ad SDK's AdRequest.Builder has a no-argument constructor.
         */
        public Builder(int kind) {
            this.kind = kind;
        }
    }

    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }
}
