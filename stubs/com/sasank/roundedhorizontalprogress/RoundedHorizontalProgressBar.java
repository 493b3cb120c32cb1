/*
 * Stand-in for RoundedHorizontalProgressBar (com.sasank.roundedhorizontalprogress, served only by
 * JitPack): a plain horizontal ProgressBar; the callers use only setMax and setProgress.
 */
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
