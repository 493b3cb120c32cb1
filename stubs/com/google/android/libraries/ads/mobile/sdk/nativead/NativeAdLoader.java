/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): loads succeed for any
 * ad unit id with a blank native ad, reported on the main thread.
 */
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.getAdUnitId() == null || request.getAdUnitId().trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ErrorCode.INVALID_REQUEST,
                        "Ad unit id missing"));
            } else {
                callback.onNativeAdLoaded(new NativeAd());
            }
        });
    }
}
