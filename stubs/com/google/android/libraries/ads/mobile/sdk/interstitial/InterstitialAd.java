/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): an interstitial ad
 * with blank content (see FullScreenAd).
 */
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;

public final class InterstitialAd extends FullScreenAd<InterstitialAdEventCallback> {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        deliver(request, callback, new InterstitialAd(request.getAdUnitId()));
    }

    public void show(Activity activity) {
        showAd(activity, null);
    }
}
