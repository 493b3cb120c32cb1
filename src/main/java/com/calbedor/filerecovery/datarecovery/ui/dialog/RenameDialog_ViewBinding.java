package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects btnYes to btnYesClicked. That method only arms a ripple listener, so the rename runs
 * once the ripple finishes.
 */
public class RenameDialog_ViewBinding implements Unbinder {
    public View btnYesView;

    @UiThread
    public RenameDialog_ViewBinding(final RenameDialog target, View source) {
        btnYesView = Utils.findRequiredView(source, R.id.btnYes, "method 'btnYesClicked'");
        btnYesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnYesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        btnYesView.setOnClickListener(null);
        btnYesView = null;
    }
}
