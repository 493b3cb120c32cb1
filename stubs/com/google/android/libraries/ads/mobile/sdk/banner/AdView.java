/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): the view a BannerAd is
 * registered in. It draws a blank area of the banner's size.
 */
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private BannerAd bannerAd;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAd getBannerAd() {
        return bannerAd;
    }

    public void registerBannerAd(BannerAd ad, Activity activity) {
        bannerAd = ad;
        setMinimumHeight(ad.getAdSize().getHeightInPixels(getContext()));
        if (isAttachedToWindow()) {
            ad.onShown();
        }
    }

    public void unregisterBannerAd() {
        bannerAd = null;
        setMinimumHeight(0);
    }

    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        unregisterBannerAd();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bannerAd != null) {
            bannerAd.onShown();
        }
    }
}
