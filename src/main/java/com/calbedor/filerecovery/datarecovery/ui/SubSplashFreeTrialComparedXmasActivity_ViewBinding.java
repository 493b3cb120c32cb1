/*
 * Connects four buttons in a view tree to click handlers on a
 * SubSplashFreeTrialComparedXmasActivity through Butterknife helpers. The constructor finds each
 * button by id, stores it in a public field and attaches a debouncing listener that calls the
 * matching target method.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubSplashFreeTrialComparedXmasActivity_ViewBinding implements Unbinder {
  public View viewBtnClose;
  public View viewBtnFreeTrial;
  public View viewBtnMonthly;
  public View viewBtnWeekly;

  @UiThread
  public SubSplashFreeTrialComparedXmasActivity_ViewBinding(final SubSplashFreeTrialComparedXmasActivity target,
      View source) {
    View view;
    // findRequiredView throws when source has no view with this id, quoting the method name in its
    // message, so a layout missing any of the four buttons fails at bind time rather than on
    // click.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
    viewBtnClose = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls btnCloseClicked once.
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

  /**
   * Does nothing, so the views and listeners set in the constructor stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
