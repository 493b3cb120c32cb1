/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): a loaded full-screen ad
 * with blank content. Loads succeed for any ad unit id; show() runs, on the main thread, the
 * callbacks a real show runs: shown, impression, the reward for rewarded ads, then dismissed. An
 * ad shows once; a second show or a show after destroy() fails with AD_REUSED.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd<C extends FullScreenContentEventCallback> implements Ad {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private C adEventCallback;
    private boolean used;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <A> void deliver(AdRequest request, AdLoadCallback<A> callback, A ad) {
        MAIN.post(() -> {
            if (request.getAdUnitId() == null || request.getAdUnitId().trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ErrorCode.INVALID_REQUEST,
                        "Ad unit id missing"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public C getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(C adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void destroy() {
        used = true;
    }

    protected void showAd(Activity activity, Runnable onReward) {
        C callback = adEventCallback;
        if (used) {
            MAIN.post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new FullScreenContentError(
                            FullScreenContentError.ErrorCode.AD_REUSED, "The ad has already been shown"));
                }
            });
            return;
        }
        used = true;
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (onReward != null) {
                onReward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
