/*
 * Reads a width-to-height ratio once from the view's styled attributes at construction. During
 * each measure pass it replaces the parent's height constraint with an exact height computed from
 * the offered width, then leaves the rest of measuring to FrameLayout.
 */
package com.calbedor.filerecovery.datarecovery.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.R;

/**
 * A FrameLayout whose height follows its width by the aspectRatio attribute (width / height, for
 * example 1.777 for 16:9). Without a positive ratio it measures like a plain FrameLayout.
 */
public class AspectFrameLayout extends FrameLayout {
    private final float aspectRatio;

    public AspectFrameLayout(Context context) {
        this(context, null);
    }

    public AspectFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectFrameLayout);
        try {
            // A missing attribute yields 0, which turns the ratio logic off.
            aspectRatio = a.getFloat(R.styleable.AspectFrameLayout_aspectRatio, 0f);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width carries no usable size, so both incoming specs pass through
        // unchanged.
        if (aspectRatio > 0f && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 with ratio 1.777 gives 1080 / 1.777 ≈ 607.8, which rounds
            // to a height of 608.
            int height = Math.round(width / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
