/*
 * Connects GuidelineActivity's btnStart view to its btnStartClicked method: the constructor finds
 * the view in the given source and installs a debouncing click listener that forwards taps to the
 * target.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuidelineActivity_ViewBinding implements Unbinder {
    public View btnStartView;

    @UiThread
    public GuidelineActivity_ViewBinding(GuidelineActivity target, View source) {
        // findRequiredView fails, naming the given description, when btnStart is absent from the
        // layout.
        btnStartView = Utils.findRequiredView(source, R.id.btnStart, "method 'btnStartClicked'");
        btnStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnStartClicked();
            }
        });
    }

    /**
     * Nothing is released here; the listener and view reference stay in place.
     */
    public void unbind() {
    }
}
