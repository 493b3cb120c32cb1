package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import binder.ClickListener;
import binder.ViewFinder;

/**
 * Connects btn_yes to btnYesClicked. That method only arms a ripple listener, so dismissal follows
 * the ripple.
 */
public class ScanCompletedDialog_ViewBinding implements Unbinder {
    public View btnYesView;

    @UiThread
    public ScanCompletedDialog_ViewBinding(final ScanCompletedDialog target, View source) {
        btnYesView = ViewFinder.findView(source, R.id.btn_yes, "method 'btnYesClicked'");
        btnYesView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.btnYesClicked();
            }
        });
    }
}
