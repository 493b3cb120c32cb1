/*
 * Gives each AdCallback event an empty body, so a subclass overrides only the events it handles
 * and the others do nothing.
 */
package com.galtano.bqsdk.admob;

import com.galtano.bqsdk.admob.v2.AdCallback;

/**
 * Base implementation of AdCallback that provides empty methods.
 */
class BaseAdCallback implements AdCallback {
    public BaseAdCallback() {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdFailedToLoad(String adUnitId) {}

    @Override
    public void onAdShowedFullScreenContent() {}

    @Override
    public void onAdDismissedFullScreenContent() {}

    @Override
    public void onAdFailedToShowFullScreenContent(String adUnitId) {}

    @Override
    public void onUserEarnedReward() {}
}
