/*
 * Attaches the close and free-trial buttons of SubNotification2Activity to its click methods by
 * id; ButterKnife.bind in the activity creates it by name.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubNotification2Activity_ViewBinding implements Unbinder {
  public SubNotification2Activity target;

  public View closeButton;

  public View freeTrialButton;

  /**
   * A missing id makes findRequiredView throw; the debouncing listeners ignore rapid repeat clicks
   * before calling the activity.
   */
  @UiThread
  public SubNotification2Activity_ViewBinding(final SubNotification2Activity target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind; otherwise both listeners are removed and the views and target
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    freeTrialButton.setOnClickListener(null);
    freeTrialButton = null;
  }
}
