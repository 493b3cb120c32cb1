/*
 * Stand-in for the legacy Google Mobile Ads view com.google.android.gms.ads.nativead.NativeAdView
 * (the play-services-ads artifact is not served here): the root of the native ad layouts, a plain
 * container for the asset views.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
