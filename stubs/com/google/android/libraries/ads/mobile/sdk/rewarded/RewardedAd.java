/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): a rewarded ad with
 * blank content (see FullScreenAd). A show grants one reward before the ad is dismissed.
 */
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;

public final class RewardedAd extends FullScreenAd<RewardedAdEventCallback> {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
        deliver(request, callback, new RewardedAd(request.getAdUnitId()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(activity, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
