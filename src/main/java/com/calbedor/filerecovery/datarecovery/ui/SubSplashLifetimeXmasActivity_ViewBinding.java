/*
 * Connects the purchase screen's six buttons to their handler methods. The constructor finds each
 * button in the given view tree, keeps it in a field and gives it a click listener that calls the
 * matching method on the activity. ButterKnife.bind in the activity's onCreate finds this class by
 * name and calls the (target, source) constructor, so every id used here must exist in the
 * activity's layout.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubSplashLifetimeXmasActivity_ViewBinding implements Unbinder {
    public View btnCloseView;
    public View btnFreeTrialView;
    public View btnMonthlyView;
    public View btnLifetimeView;
    public View btnSubscribeView;
    public View btnPrivacyPolicyView;

    @UiThread
    public SubSplashLifetimeXmasActivity_ViewBinding(final SubSplashLifetimeXmasActivity target, View source) {
        btnCloseView = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCloseClicked();
            }
        });
        btnFreeTrialView = Utils.findRequiredView(source, R.id.btnFreeTrial, "method 'btnFreeTrialClicked'");
        btnFreeTrialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFreeTrialClicked();
            }
        });
        btnMonthlyView = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
        btnMonthlyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnMonthlyClicked();
            }
        });
        btnLifetimeView = Utils.findRequiredView(source, R.id.btnLifetime, "method 'btnLifetimeClicked'");
        btnLifetimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnLifetimeClicked();
            }
        });
        btnSubscribeView = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'btnSubscribeClicked'");
        btnSubscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSubscribeClicked();
            }
        });
        btnPrivacyPolicyView = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'btnPrivacyPolicyClicked'");
        btnPrivacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnPrivacyPolicyClicked();
            }
        });
    }

    /**
     * Does nothing, so the click listeners stay attached.
     */
    @Override
    public void unbind() {

    }
}
