/*
 * Wires the four buttons of SubNotification1Activity to its click methods by looking them up by id
 * in the inflated layout; ButterKnife.bind in the activity creates this class from its name.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubNotification1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to reject a second call.
   */
  public SubNotification1Activity target;

  public View closeButton;

  public View freeTrialButton;

  public View monthlyButton;

  public View weeklyButton;

  /**
   * findRequiredView throws when an id is missing from the layout, so every one of the four
   * buttons must exist; DebouncingOnClickListener drops rapid repeat clicks before calling the
   * activity.
   */
  @UiThread
  public SubNotification1Activity_ViewBinding(final SubNotification1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFreeTrial, "method 'btnFreeTrialClicked'");
    freeTrialButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFreeTrialClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMonthly, "method 'btnMonthlyClicked'");
    monthlyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMonthlyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWeekly, "method 'btnWeeklyClicked'");
    weeklyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWeeklyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast here; after that each listener is removed and each view dropped
    // so none of them keeps a reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    freeTrialButton.setOnClickListener(null);
    freeTrialButton = null;
    monthlyButton.setOnClickListener(null);
    monthlyButton = null;
    weeklyButton.setOnClickListener(null);
    weeklyButton = null;
  }
}
