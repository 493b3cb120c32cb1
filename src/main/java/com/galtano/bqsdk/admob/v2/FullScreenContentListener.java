package com.galtano.bqsdk.admob.v2;

import com.google.android.gms.ads.AdError;

/**
 * What a screen hears from an interstitial or rewarded show. Every method does nothing unless
 * overridden, so a caller implements only the ones it needs; onNavigateToNextScreen is the signal
 * to move on, whether or not an ad was shown.
 */
public interface FullScreenContentListener {
    default void onAdDismissedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    default void onAdShowedFullScreenContent() {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onFailedToLoad() {
    }

    default void onNavigateToNextScreen() {
    }

    default void onReward() {
    }
}
