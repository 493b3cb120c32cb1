package com.galtano.bqsdk.admob.v2;

/**
 * Load and show outcome of a full-screen ad handled by AdsManager.
 */
public interface AdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(String error);

    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(String error);

    void onUserEarnedReward();
}
