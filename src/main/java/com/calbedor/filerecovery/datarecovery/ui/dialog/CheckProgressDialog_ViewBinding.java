/*
 * Connects a CheckProgressDialog to its layout. Two views found under the root get debounced click
 * listeners that call btnYesClicked and btnNoClicked, and unbind detaches them.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckProgressDialog_ViewBinding implements Unbinder {
  public CheckProgressDialog target;

  public View view2131362068;

  public View view2131362030;

  @UiThread
  public CheckProgressDialog_ViewBinding(final CheckProgressDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view, naming the method in its message. The
    // debouncing listener ignores a second click that arrives before the first has been handled.
    view = Utils.findRequiredView(source, 2131362068, "method 'btnYesClicked'");
    view2131362068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnYesClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362030, "method 'btnNoClicked'");
    view2131362030 = view;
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
    // A second unbind throws. The first clears both listeners and both references, so the views no
    // longer hold the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362068.setOnClickListener(null);
    view2131362068 = null;
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
  }
}
