/*
 * Stand-in for the legacy Google Mobile Ads type com.google.android.gms.ads.rewarded.RewardedAd
 * (the play-services-ads artifact is not served here). The SDK hands loaded next-generation
 * rewarded ads out wrapped in it.
 */
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
    private final com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd ad;

    public RewardedAd(com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd ad) {
        this.ad = ad;
    }

    public com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd getAd() {
        return ad;
    }
}
