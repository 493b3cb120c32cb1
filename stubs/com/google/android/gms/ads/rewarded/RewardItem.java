/*
 * Stand-in for the legacy Google Mobile Ads type com.google.android.gms.ads.rewarded.RewardItem
 * (the play-services-ads artifact is not served here): the reward a rewarded ad grants.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
