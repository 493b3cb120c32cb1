/*
 * Stand-in for the legacy Google Mobile Ads view com.google.android.gms.ads.AdView (the
 * play-services-ads artifact is not served here). The SDK uses it only as the slot that holds a
 * next-generation banner view, so it is a plain container that remembers its ad unit id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
