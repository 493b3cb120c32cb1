/*
 * Links the back and share views of a RecoveryResultsActivity to btnBackClicked and
 * btnShareClicked through debouncing click listeners, and removes them again in unbind. The
 * activity's ButterKnife.bind(this) call builds this binder over its window's views, so both ids
 * must be present there or the constructor throws.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecoveryResultsActivity_ViewBinding implements Unbinder {
  public RecoveryResultsActivity target;

  public View view2131361995;

  public View view2131362051;

  @UiThread
  public RecoveryResultsActivity_ViewBinding(final RecoveryResultsActivity target, View source) {
    this.target = target;

    View view;
    // Each handler only sets a ripple-complete callback, so these listeners start the deferred
    // back and share actions rather than running them.
    view = Utils.findRequiredView(source, 2131361995, "method 'btnBackClicked'");
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnBackClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362051, "method 'btnShareClicked'");
    view2131362051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing the listeners releases the activity they captured.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131362051.setOnClickListener(null);
    view2131362051 = null;
  }
}
