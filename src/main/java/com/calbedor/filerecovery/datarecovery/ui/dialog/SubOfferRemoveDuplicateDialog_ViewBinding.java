/*
 * Attaches the duplicate offer dialog's four buttons to its handler methods and detaches them
 * again. The constructor locates each button in the root view and sets a debouncing click listener
 * that calls the matching handler. unbind clears those listeners and the saved references.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class SubOfferRemoveDuplicateDialog_ViewBinding implements Unbinder {
    /**
     * Saved only so unbind can remove the listener placed on it.
     */
    public View closeButton;
    public View weeklyButton;
    public View monthlyButton;
    public View yearlyButton;

    @UiThread
    public SubOfferRemoveDuplicateDialog_ViewBinding(SubOfferRemoveDuplicateDialog target, View source) {

        // Throws if no view with this id exists. The quoted text names the handler in that error.
        closeButton = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        // The debouncing listener ignores further clicks until the main thread moves on, so a
        // quick double tap reaches the handler once.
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
        // Call this at most once, since it leaves every field null.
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
