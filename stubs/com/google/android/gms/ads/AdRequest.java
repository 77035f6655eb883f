// Stand-in for the ad service's AdRequest, which cannot be had here: a request that carries
// nothing to any server, built the way the rounds build it.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignores deviceId, unlike the library's builder, which records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
