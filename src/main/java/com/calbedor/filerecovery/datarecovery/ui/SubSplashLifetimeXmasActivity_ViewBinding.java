package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import viewbinder.ClickListener;
import viewbinder.ViewFinder;

/**
 * ButterKnife finds this class by the target's name plus "_ViewBinding". Each found view forwards
 * its click to the activity's matching handler.
 */
public class SubSplashLifetimeXmasActivity_ViewBinding implements Unbinder {
    public View btnCloseView;
    public View btnFreeTrialView;
    public View btnMonthlyView;
    public View btnLifetimeView;
    public View btnSubscribeView;
    public View btnPrivacyPolicyView;

    /**
     * Every listed id must exist in the layout passed as source. The text argument names the
     * handler the view is needed for.
     */
    @UiThread
    public SubSplashLifetimeXmasActivity_ViewBinding(final SubSplashLifetimeXmasActivity target, View source) {
        btnCloseView = ViewFinder.findRequiredView(source, R.id.btn_close, "method 'btnCloseClicked'");
        // The click only calls the handler, which installs a ripple-complete listener that does
        // the actual work.
        btnCloseView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCloseClicked();
            }
        });
        btnFreeTrialView = ViewFinder.findRequiredView(source, R.id.btn_free_trial, "method 'btnFreeTrialClicked'");
        btnFreeTrialView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFreeTrialClicked();
            }
        });
        btnMonthlyView = ViewFinder.findRequiredView(source, R.id.btn_monthly, "method 'btnMonthlyClicked'");
        btnMonthlyView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnMonthlyClicked();
            }
        });
        btnLifetimeView = ViewFinder.findRequiredView(source, R.id.btn_lifetime, "method 'btnLifetimeClicked'");
        btnLifetimeView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnLifetimeClicked();
            }
        });
        btnSubscribeView = ViewFinder.findRequiredView(source, R.id.btn_subscribe, "method 'btnSubscribeClicked'");
        btnSubscribeView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSubscribeClicked();
            }
        });
        btnPrivacyPolicyView = ViewFinder.findRequiredView(source, R.id.btn_privacy_policy, "method 'btnPrivacyPolicyClicked'");
        btnPrivacyPolicyView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.btnPrivacyPolicyClicked();
            }
        });
    }

}
