/*
 * Connects the six buttons of the paywall layout to the activity's click methods. Each view is
 * looked up by id as a required view and given a DebouncingOnClickListener that calls the matching
 * method. ButterKnife.bind in the activity's onCreate creates this object. Each called method only
 * installs a ripple listener, so the real action runs after the ripple finishes and the first tap
 * on a button only arms it.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class SubSplashFreeTrialListActivity_ViewBinding implements Unbinder {
    /**
     * Hold the bound buttons. unbind leaves these fields and their click listeners in place.
     */
    public View viewClose;
    public View viewFreeTrial;
    public View viewMonthly;
    public View viewWeekly;
    public View viewSubscribe;
    public View viewPrivacyPolicy;

    /**
     * findRequiredView throws if the id is missing from the inflated layout, and its message names
     * the method that needed it. DebouncingOnClickListener filters rapid repeated clicks, so a
     * fast double tap reaches the activity method only once.
     */
    @UiThread
    public SubSplashFreeTrialListActivity_ViewBinding(
            final SubSplashFreeTrialListActivity target,
            View source) {
        viewClose = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view0) {
                target.btnCloseClicked();
            }
        });
        viewFreeTrial = Utils.findRequiredView(source, R.id.btnFreeTrial, "method 'btnFreeTrialClicked'");
        viewFreeTrial.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view0) {
                target.btnFreeTrialClicked();
            }
        });
        viewMonthly = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
        viewMonthly.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view0) {
                target.btnMonthlyClicked();
            }
        });
        viewWeekly = Utils.findRequiredView(source, R.id.btnWeekly, "method 'btnWeeklyClicked'");
        viewWeekly.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view0) {
                target.btnWeeklyClicked();
            }
        });
        viewSubscribe = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'btnSubscribeClicked'");
        viewSubscribe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view0) {
                target.btnSubscribeClicked();
            }
        });
        viewPrivacyPolicy = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'btnPrivacyPolicyClicked'");
        viewPrivacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view0) {
                target.btnPrivacyPolicyClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
