/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): the view a native ad is
 * registered in, with the asset views the app filled.
 */
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    /**
     * Unlike the SDK, the media view argument is ignored and the stored asset views get no click
     * handling.
     */
    public void registerNativeAd(NativeAd ad, MediaView mediaView) {
        nativeAd = ad;
        if (isAttachedToWindow()) {
            ad.onShown();
        }
    }

    public void destroy() {
        nativeAd = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) {
            nativeAd.onShown();
        }
    }
}
