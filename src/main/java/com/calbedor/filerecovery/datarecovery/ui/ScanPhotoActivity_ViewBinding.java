/*
 * ButterKnife binder for ScanPhotoActivity: the constructor finds the required btn_back view and
 * routes its clicks to btnBackClicked through a debouncing listener. unbind detaches that listener
 * and drops both references.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanPhotoActivity_ViewBinding implements Unbinder {
  public ScanPhotoActivity target;

  public View btnBack;

  @UiThread
  public ScanPhotoActivity_ViewBinding(final ScanPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBackClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
