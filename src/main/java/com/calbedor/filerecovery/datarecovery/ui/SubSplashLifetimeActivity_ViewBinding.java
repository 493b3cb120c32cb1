/*
 * Connects the six tappable views of SubSplashLifetimeActivity's layout to their click handlers.
 * The constructor looks up each view by id, keeps it in a public field and attaches a
 * DebouncingOnClickListener whose doClick calls the matching activity method. Each handler then
 * installs its ripple listener. unbind does nothing.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubSplashLifetimeActivity_ViewBinding implements Unbinder {
  public View closeButton;
  public View freeTrialButton;
  public View monthlyButton;
  public View lifetimeButton;
  public View subscribeButton;
  public View privacyPolicyButton;

  @UiThread
  public SubSplashLifetimeActivity_ViewBinding(final SubSplashLifetimeActivity target,
      View source) {
    // findRequiredView fails if source lacks the id, and the string names the bound method for
    // that error message.
    closeButton = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseClicked();
      }
    });
    freeTrialButton = Utils.findRequiredView(source, R.id.btnFreeTrial, "method 'btnFreeTrialClicked'");
    freeTrialButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFreeTrialClicked();
      }
    });
    monthlyButton = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
    monthlyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMonthlyClicked();
      }
    });
    lifetimeButton = Utils.findRequiredView(source, R.id.btnLifetime, "method 'btnLifetimeClicked'");
    lifetimeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLifetimeClicked();
      }
    });
    subscribeButton = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'btnSubscribeClicked'");
    subscribeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubscribeClicked();
      }
    });
    privacyPolicyButton = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'btnPrivacyPolicyClicked'");
    privacyPolicyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPrivacyPolicyClicked();
      }
    });
  }

  /**
   * Nothing is cleared here, so the held views and their listeners stay attached after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
