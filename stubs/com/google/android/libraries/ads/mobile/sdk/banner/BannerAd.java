/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): a loaded banner with
 * blank content of the requested size. The impression is reported when an AdView first shows it.
 */
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.Ad;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public final class BannerAd implements Ad {
    private final AdSize adSize;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private BannerAdEventCallback adEventCallback;
    private BannerAdRefreshCallback bannerAdRefreshCallback;
    private boolean impressionReported;
    private boolean destroyed;

    private BannerAd(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Any non-blank ad unit id loads a blank banner without a network request, so unlike the real
     * SDK no NO_FILL or NETWORK_ERROR ever arrives, and onAdClicked and onAdPaid are never called.
     */
    public static void load(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.getAdUnitId() == null || request.getAdUnitId().trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ErrorCode.INVALID_REQUEST,
                        "Ad unit id missing"));
            } else {
                callback.onAdLoaded(new BannerAd(request.getAdSize()));
            }
        });
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public BannerAdEventCallback getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(BannerAdEventCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    public void setBannerAdRefreshCallback(BannerAdRefreshCallback callback) {
        this.bannerAdRefreshCallback = callback;
    }


    void onShown() {
        if (!impressionReported && !destroyed) {
            impressionReported = true;
            if (adEventCallback != null) {
                adEventCallback.onAdImpression();
            }
        }
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
