/*
 * Connects the back button of FileWithNoPermissionActivity to btnBackClicked: the constructor
 * finds the view by id, keeps it and attaches a debouncing click listener, and unbind removes
 * both, one time only.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FileWithNoPermissionActivity_ViewBinding implements Unbinder {
  public FileWithNoPermissionActivity target;
  
  public View view2131361995;
  
  @UiThread
  public FileWithNoPermissionActivity_ViewBinding(final FileWithNoPermissionActivity target,
      View source) {
    this.target = target;
    
    View view;
    view = Utils.findRequiredView(source, 2131361995, "method 'btnBackClicked'");
    this.view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackClicked();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later unbind call throw rather than touch already-cleared
    // fields.
    if(this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    this.view2131361995.setOnClickListener(null);
    this.view2131361995 = null;
  }
}
