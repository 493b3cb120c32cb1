/*
 * Connects six buttons of the offer screen's layout to the activity's click methods. For each id
 * the constructor finds the view, fails if the layout lacks it, and sets a
 * DebouncingOnClickListener that forwards to the matching method, so quick repeat taps are
 * dropped. ButterKnife.bind(this) in the activity's onCreate creates this binding.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubSplashFreeTrialListNewYearActivity_ViewBinding implements Unbinder {
  /**
   * Each field holds the view found for one button, kept after the constructor returns.
   */
  public View btnCloseView;
  public View btnFreeTrialView;
  public View btnMonthlyView;
  public View btnWeeklyView;
  public View btnSubscribeView;
  public View btnPrivacyPolicyView;

  @UiThread
  public SubSplashFreeTrialListNewYearActivity_ViewBinding(SubSplashFreeTrialListNewYearActivity target,
      View source) {
    // The third argument only names the bound method, for the error that findRequiredView raises
    // when the id is missing.
    btnCloseView = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
    btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseClicked();
      }
    });
    btnFreeTrialView = Utils.findRequiredView(source, R.id.btnFreeTrial, "method 'btnFreeTrialClicked'");
    btnFreeTrialView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFreeTrialClicked();
      }
    });
    btnMonthlyView = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
    btnMonthlyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMonthlyClicked();
      }
    });
    btnWeeklyView = Utils.findRequiredView(source, R.id.btnWeekly, "method 'btnWeeklyClicked'");
    btnWeeklyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWeeklyClicked();
      }
    });
    btnSubscribeView = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'btnSubscribeClicked'");
    btnSubscribeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubscribeClicked();
      }
    });
    btnPrivacyPolicyView = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'btnPrivacyPolicyClicked'");
    btnPrivacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPrivacyPolicyClicked();
      }
    });
  }

  /**
   * The body is empty, so the click listeners and the stored views stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
