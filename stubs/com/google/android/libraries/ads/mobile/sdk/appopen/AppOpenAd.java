/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): an app-open ad with
 * blank content (see FullScreenAd).
 */
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;

public final class AppOpenAd extends FullScreenAd<AppOpenAdEventCallback> {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        deliver(request, callback, new AppOpenAd(request.getAdUnitId()));
    }

    public void show(Activity activity) {
        showAd(activity, null);
    }
}
