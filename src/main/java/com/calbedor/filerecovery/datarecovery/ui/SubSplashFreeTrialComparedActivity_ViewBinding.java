/*
 * Binds SubSplashFreeTrialComparedActivity's click methods to its close, free-trial, monthly and
 * weekly views found under the given root, and keeps each view so unbind can detach it. Each view
 * gets a debouncing listener that calls the matching activity method. unbind clears the activity
 * reference first, then removes every listener and view reference; a second call throws.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubSplashFreeTrialComparedActivity_ViewBinding implements Unbinder {
    public SubSplashFreeTrialComparedActivity activity;

    public View closeView;

    public View freeTrialView;

    public View monthlyView;

    public View weeklyView;

    @UiThread
    public SubSplashFreeTrialComparedActivity_ViewBinding(final SubSplashFreeTrialComparedActivity activity, View source) {
        this.activity = activity;
        // findRequiredView throws if the ID is absent from the layout, naming the target method in
        // its message.
        View closeView = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        this.closeView = closeView;
        // DebouncingOnClickListener blocks further clicks on any debouncing listener until a
        // posted runnable re-enables them, so a fast double tap calls btnCloseClicked once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnCloseClicked();
            }
        });
        // The free-trial, monthly and weekly views follow the same lookup and listener steps, each
        // calling its own handler.
        View freeTrialView = Utils.findRequiredView(source, R.id.btnFreeTrial, "method 'btnFreeTrialClicked'");
        this.freeTrialView = freeTrialView;
        freeTrialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnFreeTrialClicked();
            }
        });
        View monthlyView = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
        this.monthlyView = monthlyView;
        monthlyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnMonthlyClicked();
            }
        });
        View weeklyView = Utils.findRequiredView(source, R.id.btnWeekly, "method 'btnWeeklyClicked'");
        this.weeklyView = weeklyView;
        weeklyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnWeeklyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A null activity means the bindings were already cleared, so a second unbind fails with
        // IllegalStateException.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // After these steps the view fields are null and no view can call into the activity
            // any more.
            this.activity = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.freeTrialView.setOnClickListener(null);
            this.freeTrialView = null;
            this.monthlyView.setOnClickListener(null);
            this.monthlyView = null;
            this.weeklyView.setOnClickListener(null);
            this.weeklyView = null;
        }
    }
}
