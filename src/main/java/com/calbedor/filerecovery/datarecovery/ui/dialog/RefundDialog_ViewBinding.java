/*
 * Connects the unsubscribe, fast-refund and close buttons of a RefundDialog's view to its matching
 * click methods. The views are kept in fields, and target is used only inside the listeners.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class RefundDialog_ViewBinding implements Unbinder {
  public View btnUnsubscribeView;

  public View btnFastRefundView;

  public View btnCloseView;

  /**
   * Each lookup throws with the method name in its message if the id is absent from source. The
   * debouncing listener drops a repeated tap until the current one is handled.
   */
  @UiThread
  public RefundDialog_ViewBinding(RefundDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "method 'btnUnsubscribeClicked'");
    btnUnsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnUnsubscribeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fast_refund, "method 'btnFastRefundClicked'");
    btnFastRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFastRefundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btnCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseClicked();
      }
    });
  }

  /**
   * The body is empty, so the listeners set in the constructor stay attached and the view fields
   * keep their values.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
