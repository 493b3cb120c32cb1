/*
 * Connects the photo offer dialog's four buttons to its handler methods and disconnects them
 * again. The constructor finds each button in the given root view and installs a debouncing click
 * listener that calls the matching handler. unbind removes those listeners and drops the view
 * references.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class SubOfferRecoverPhotoDialog_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can remove the listener installed here.
     */
    public View closeButton;
    public View weeklyButton;
    public View monthlyButton;
    public View yearlyButton;

    @UiThread
    public SubOfferRecoverPhotoDialog_ViewBinding(SubOfferRecoverPhotoDialog target, View source) {

        // Throws if the layout has no view with this id. The quoted text names the handler in that
        // error.
        closeButton = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread moves on,
        // so a fast double tap reaches the handler once.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCloseClicked();
            }
        });

        weeklyButton = Utils.findRequiredView(source, R.id.btnWeekly, "method 'btnWeeklyClicked'");
        weeklyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnWeeklyClicked();
            }
        });

        monthlyButton = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
        monthlyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnMonthlyClicked();
            }
        });

        yearlyButton = Utils.findRequiredView(source, R.id.btnYearly, "method 'btnYearlyClicked'");
        yearlyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnYearlyClicked();
            }
        });

    }

    @Override
    public void unbind() {
        // Call this once only, since it leaves every field null.
        closeButton.setOnClickListener(null);
        closeButton = null;
        weeklyButton.setOnClickListener(null);
        weeklyButton = null;
        monthlyButton.setOnClickListener(null);
        monthlyButton = null;
        yearlyButton.setOnClickListener(null);
        yearlyButton = null;
    }
}
