/*
 * Binds the back view of a ScanAudioActivity to btnBackClicked with a debouncing listener. The
 * activity's ButterKnife.bind(this) builds this binder over the window's views, and unbind,
 * allowed once, removes the listener and clears the references.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanAudioActivity_ViewBinding implements Unbinder {
  public ScanAudioActivity target;

  public View view2131361995;

  @UiThread
  public ScanAudioActivity_ViewBinding(final ScanAudioActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the layout has no view with this id.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
