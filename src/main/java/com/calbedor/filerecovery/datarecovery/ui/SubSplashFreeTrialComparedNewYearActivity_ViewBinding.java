/*
 * Connects the four offer buttons of SubSplashFreeTrialComparedNewYearActivity to its click
 * methods and can detach them again. The constructor finds each button in the source view and
 * installs a debouncing listener that forwards to the matching method on the target. unbind drops
 * the target and every listener so the activity and its views are no longer referenced from here.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubSplashFreeTrialComparedNewYearActivity_ViewBinding implements Unbinder {
    public SubSplashFreeTrialComparedNewYearActivity target;

    public View viewBtnClose;

    public View viewBtnFreeTrial;

    public View viewBtnMonthly;

    public View viewBtnWeekly;

    /**
     * Each button is looked up as a required view by id, and the method name serves as the
     * description in the lookup's error. One local variable is reused for all four buttons.
     */
    @UiThread
    public SubSplashFreeTrialComparedNewYearActivity_ViewBinding(final SubSplashFreeTrialComparedNewYearActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        viewBtnClose = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
        // handled, so a fast double tap reaches btnCloseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFreeTrial, "method 'btnFreeTrialClicked'");
        viewBtnFreeTrial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFreeTrialClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
        viewBtnMonthly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnMonthlyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWeekly, "method 'btnWeeklyClicked'");
        viewBtnWeekly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnWeeklyClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is null only after an earlier unbind, so a second call throws
        // IllegalStateException instead of clearing listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewBtnFreeTrial.setOnClickListener(null);
        viewBtnFreeTrial = null;
        viewBtnMonthly.setOnClickListener(null);
        viewBtnMonthly = null;
        viewBtnWeekly.setOnClickListener(null);
        viewBtnWeekly = null;
    }
}
