/*
 * Stand-in for the legacy Google Mobile Ads view com.google.android.gms.ads.nativead.MediaView
 * (the play-services-ads artifact is not served here): a plain container in native ad layouts.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
