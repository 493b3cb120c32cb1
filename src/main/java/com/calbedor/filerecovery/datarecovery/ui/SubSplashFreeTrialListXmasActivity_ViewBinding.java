/*
 * Connects the activity's click handlers to its views. The constructor looks up each required view
 * by id in the source view and sets a debouncing listener that forwards the click to the matching
 * activity method. The method description string is used in the error that findRequiredView raises
 * when a view is missing.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubSplashFreeTrialListXmasActivity_ViewBinding implements Unbinder {
  public View btnCloseView;
  public View btnFreeTrialView;
  public View btnMonthlyView;
  public View btnWeeklyView;
  public View btnSubscribeView;
  public View btnPrivacyPolicyView;

  /**
   * Runs on the UI thread and looks up the six views in a fixed order. The first missing id ends
   * the constructor with an exception, so the buttons after it get no listener.
   */
  @UiThread
  public SubSplashFreeTrialListXmasActivity_ViewBinding(
      final SubSplashFreeTrialListXmasActivity target, View source) {
    btnCloseView = Utils.findRequiredView(source, R.id.btnClose,
        "method 'btnCloseClicked'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted
    // back, so a quick double tap calls the handler only once.
    btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseClicked();
      }
    });
    btnFreeTrialView = Utils.findRequiredView(source, R.id.btnFreeTrial,
        "method 'btnFreeTrialClicked'");
    btnFreeTrialView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFreeTrialClicked();
      }
    });
    btnMonthlyView = Utils.findRequiredView(source, R.id.btnMonthly,
        "method 'btnMonthlyClicked'");
    btnMonthlyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMonthlyClicked();
      }
    });
    btnWeeklyView = Utils.findRequiredView(source, R.id.btnWeekly,
        "method 'btnWeeklyClicked'");
    btnWeeklyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWeeklyClicked();
      }
    });
    btnSubscribeView = Utils.findRequiredView(source, R.id.btnSubscribe,
        "method 'btnSubscribeClicked'");
    btnSubscribeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubscribeClicked();
      }
    });
    btnPrivacyPolicyView = Utils.findRequiredView(source, R.id.btnPrivacyPolicy,
        "method 'btnPrivacyPolicyClicked'");
    btnPrivacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrivacyPolicyClicked();
      }
    });
  }

  @Override
  @UiThread
  public void unbind() {
  }
}
