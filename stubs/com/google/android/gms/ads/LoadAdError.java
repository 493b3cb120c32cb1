/*
 * Stand-in for the legacy Google Mobile Ads type com.google.android.gms.ads.LoadAdError (the
 * play-services-ads artifact is not served here).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
