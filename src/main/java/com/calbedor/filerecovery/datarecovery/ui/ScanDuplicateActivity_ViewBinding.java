/*
 * Connects the back view of a ScanDuplicateActivity to its btnBackClicked method through a
 * debouncing click listener, and keeps that view so unbind can detach it.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanDuplicateActivity_ViewBinding implements Unbinder {
  public ScanDuplicateActivity target;

  public View view2131361995;

  @UiThread
  public ScanDuplicateActivity_ViewBinding(final ScanDuplicateActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes this lookup throw IllegalStateException, with btnBackClicked named in
    // the message.
    view = Utils.findRequiredView(source, 2131361995, "method 'btnBackClicked'");
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first unbind succeeds. It clears target, removes the listener that holds the
    // activity and drops the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
