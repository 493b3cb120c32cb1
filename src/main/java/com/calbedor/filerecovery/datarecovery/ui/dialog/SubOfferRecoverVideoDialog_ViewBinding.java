/*
 * Binds the video offer dialog's close and plan buttons to its handler methods. The constructor
 * looks each button up in the source view and attaches a debouncing listener that forwards the
 * click. unbind detaches those listeners and clears the stored views.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class SubOfferRecoverVideoDialog_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can later detach the listener set on this view.
     */
    public View closeButton;
    public View weeklyButton;
    public View monthlyButton;
    public View yearlyButton;

    @UiThread
    public SubOfferRecoverVideoDialog_ViewBinding(SubOfferRecoverVideoDialog target, View source) {

        // Throws when the layout lacks this id. The description string identifies the handler in
        // the error message.
        closeButton = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        // The debouncing listener drops clicks that arrive before the main thread's next pass, so
        // rapid taps call the handler once.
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
        // Meant for a single call, because the fields are null afterwards.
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
