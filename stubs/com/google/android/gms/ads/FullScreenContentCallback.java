/*
 * Stand-in for the legacy Google Mobile Ads type com.google.android.gms.ads.FullScreenContentCallback
 * (the play-services-ads artifact is not served here): full-screen ad events; every method does
 * nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
