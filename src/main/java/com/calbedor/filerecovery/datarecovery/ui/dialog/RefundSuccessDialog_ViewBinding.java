/*
 * Connects the Yes button of a RefundSuccessDialog's view to its btnYesClicked method through a
 * debouncing listener, so a repeated tap is dropped until the first is handled.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class RefundSuccessDialog_ViewBinding implements Unbinder {
  public View btnYesView;

  @UiThread
  public RefundSuccessDialog_ViewBinding(RefundSuccessDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'btnYesClicked'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnYesClicked();
      }
    });
  }

  /**
   * Has an empty body, so the listener stays on the button.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
