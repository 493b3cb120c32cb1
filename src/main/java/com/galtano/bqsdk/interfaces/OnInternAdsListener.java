package com.galtano.bqsdk.interfaces;

/**
 * Told once the interstitial step of BQBaseActivity.handInternFragment is over, shown or not.
 */
public interface OnInternAdsListener {
    void onNextScreen();
}
