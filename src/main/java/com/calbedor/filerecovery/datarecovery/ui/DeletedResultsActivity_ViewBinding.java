/*
 * Finds the back button by id and gives it a debouncing click listener that calls
 * DeletedResultsActivity.btnBackClicked. unbind clears the listener and references, and it throws
 * if called twice.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeletedResultsActivity_ViewBinding implements Unbinder {
  public DeletedResultsActivity target;

  public View btnBackView;

  @UiThread
  public DeletedResultsActivity_ViewBinding(final DeletedResultsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming btnBackClicked, if btn_back is missing from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBackClicked'");
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst calls btnBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound state: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
