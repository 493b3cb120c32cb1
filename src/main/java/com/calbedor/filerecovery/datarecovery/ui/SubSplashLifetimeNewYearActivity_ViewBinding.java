/*
 * Connects the activity's six click handlers to their views: each view is looked up by id in the
 * given source view and gets a debounced click listener that calls the matching method on the
 * target. The views and the target are kept in fields so unbind can detach the listeners and drop
 * every reference. unbind may run only once per binding.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubSplashLifetimeNewYearActivity_ViewBinding implements Unbinder {
  public SubSplashLifetimeNewYearActivity target;

  public View viewBtnClose;

  public View viewBtnFreeTrial;

  public View viewBtnMonthly;

  public View viewBtnLifetime;

  public View viewBtnSubscribe;

  public View viewBtnPrivacyPolicy;

  /**
   * Must run on the UI thread. The six lookups run in a fixed order, and the first id absent from
   * the layout stops construction.
   */
  @UiThread
  public SubSplashLifetimeNewYearActivity_ViewBinding(final SubSplashLifetimeNewYearActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the method description in its error
    // message.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
    viewBtnClose = view;
    // DebouncingOnClickListener drops repeat taps that come in before the previous click is
    // processed, then calls doClick.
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
    view = Utils.findRequiredView(source, R.id.btnLifetime, "method 'btnLifetimeClicked'");
    viewBtnLifetime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLifetimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'btnSubscribeClicked'");
    viewBtnSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubscribeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'btnPrivacyPolicyClicked'");
    viewBtnPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrivacyPolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // callbacks into the activity.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnFreeTrial.setOnClickListener(null);
    viewBtnFreeTrial = null;
    viewBtnMonthly.setOnClickListener(null);
    viewBtnMonthly = null;
    viewBtnLifetime.setOnClickListener(null);
    viewBtnLifetime = null;
    viewBtnSubscribe.setOnClickListener(null);
    viewBtnSubscribe = null;
    viewBtnPrivacyPolicy.setOnClickListener(null);
    viewBtnPrivacyPolicy = null;
  }
}
