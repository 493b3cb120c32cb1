/*
 * Stand-in for the legacy Google Mobile Ads type com.google.android.gms.ads.AdRequest (the
 * play-services-ads artifact is not served here): an ad request with no targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
