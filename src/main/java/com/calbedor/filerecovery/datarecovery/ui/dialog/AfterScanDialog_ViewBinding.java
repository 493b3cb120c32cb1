package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import binder.ClickListener;
import binder.ViewFinder;

/**
 * Connects btn_yes and btn_no in the given root view to the dialog's handlers.
 */
public class AfterScanDialog_ViewBinding implements Unbinder {
    public View btnYes;
    public View btnNo;

    @UiThread
    public AfterScanDialog_ViewBinding(final AfterScanDialog target, View view) {
        btnYes = ViewFinder.findView(view, R.id.btn_yes, "method 'btnYesClicked'");
        btnYes.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnYesClicked();
            }
        });

        btnNo = ViewFinder.findView(view, R.id.btn_no, "method 'btnNoClicked'");
        btnNo.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnNoClicked();
            }
        });
    }

    /**
     * Does nothing, so both click listeners stay attached.
     */
    @Override
    public void unbind() {

    }
}
