/*
 * Wires the four buttons of the recover-audio offer to the dialog's click methods when
 * ButterKnife.bind runs. Each button is found in the inflated layout, kept in its own field, and
 * given a debouncing listener that calls the matching method. The lookups run in a fixed order:
 * close, weekly, monthly, yearly.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class SubOfferRecoverAudioDialog_ViewBinding implements Unbinder {
    /**
     * One field per wired button; each holds the view found for its id.
     */
    public View closeView;
    public View weeklyView;
    public View monthlyView;
    public View yearlyView;

    @UiThread
    public SubOfferRecoverAudioDialog_ViewBinding(final SubOfferRecoverAudioDialog target, View source) {
        View view;
        // findRequiredView throws if the id is missing, and the text names the target method in
        // the error. A missing id ends the constructor at that point, so later buttons stay
        // unwired.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        closeView = view;
        // Debouncing drops a repeat click that arrives before the first one has been handled, so a
        // double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWeekly, "method 'btnWeeklyClicked'");
        weeklyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnWeeklyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
        monthlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnMonthlyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnYearly, "method 'btnYearlyClicked'");
        yearlyView = view;
        // The same lookup-and-listener step as above, applied to the yearly button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnYearlyClicked();
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
    }
}
