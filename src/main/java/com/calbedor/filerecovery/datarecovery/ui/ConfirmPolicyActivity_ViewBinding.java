/*
 * Looks up the policy-row and Start views by id and gives each a debouncing click listener that
 * forwards to ConfirmPolicyActivity's matching method. unbind detaches both listeners and drops
 * the references, and it may run only once.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmPolicyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public ConfirmPolicyActivity target;

  public View btnConfirmPolicyView;

  public View btnStartView;

  @UiThread
  public ConfirmPolicyActivity_ViewBinding(final ConfirmPolicyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.btnConfirmPolicy, "method 'btnConfirmPolicyClicked'");
    btnConfirmPolicyView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnConfirmPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'btnStartClicked'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnStartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnConfirmPolicyView.setOnClickListener(null);
    btnConfirmPolicyView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
