/*
 * Hooks the yearly dialog's close and subscribe buttons to its click methods when ButterKnife.bind
 * runs. Each view is found in the layout, held in a field, and given a debouncing listener that
 * calls the dialog.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class SubFlashSaleYearlyDialog_ViewBinding implements Unbinder {
    public View closeView;
    public View activeNowView;

    @UiThread
    public SubFlashSaleYearlyDialog_ViewBinding(final SubFlashSaleYearlyDialog target, View source) {
        View view;
        // findRequiredView throws when the id is missing; the text names the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        closeView = view;
        // A second click before the first is handled is dropped, so the dialog method runs once
        // per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnActiveNow, "method 'btnActiveNowClicked'");
        activeNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnActiveNowClicked();
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
    }
}
