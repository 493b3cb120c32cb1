/*
 * Connects the Yes and No buttons of a HelpCheckProgressDialog's view to btnYesClicked and
 * btnNoClicked, and keeps both views so unbind can detach their listeners.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class HelpCheckProgressDialog_ViewBinding implements Unbinder {
  public HelpCheckProgressDialog target;

  public View btnYesView;

  public View btnNoView;

  /**
   * Each id must exist in source, or findRequiredView throws with the method name in its message.
   * The debouncing listener ignores a repeated tap until the current one is handled.
   */
  @UiThread
  public HelpCheckProgressDialog_ViewBinding(HelpCheckProgressDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'btnYesClicked'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'btnNoClicked'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
