/*
 * Constructed through ButterKnife.bind in AfterScanDialog.onCreate. Each debounced tap is
 * forwarded to the dialog, and the dialog method then waits for the ripple before acting.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects btnYes and btnNo in the given root view to the dialog's handlers.
 */
public class AfterScanDialog_ViewBinding implements Unbinder {
    public View btnYes;
    public View btnNo;

    @UiThread
    public AfterScanDialog_ViewBinding(final AfterScanDialog target, View view) {
        // findRequiredView throws when the id is absent from the layout, so a renamed button fails
        // at bind time, not on the first click.
        btnYes = Utils.findRequiredView(view, R.id.btnYes, "method 'btnYesClicked'");
        // The debouncing listener drops repeat taps that arrive before it re-enables, which limits
        // duplicate handler calls.
        btnYes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnYesClicked();
            }
        });

        btnNo = Utils.findRequiredView(view, R.id.btnNo, "method 'btnNoClicked'");
        btnNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnNoClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
