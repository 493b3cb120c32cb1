/*
 * Connects three clickable views of DuplicateFileActivity to its click handlers. The constructor
 * looks each view up by id in the source view, stores it and attaches a debouncing listener that
 * calls the matching method. unbind then clears the listeners and references, and it may run only
 * once.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DuplicateFileActivity_ViewBinding implements Unbinder {
  public DuplicateFileActivity target;
  
  /**
   * Each stored view keeps its listener reachable so unbind can clear it.
   */
  public View view2131361995;
  
  public View view2131362046;
  
  public View view2131362041;
  
  /**
   * A lookup fails when the view is absent, and the description string names the method that
   * needed it.
   */
  @UiThread
  public DuplicateFileActivity_ViewBinding(final DuplicateFileActivity target, View source) {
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
    view = Utils.findRequiredView(source, 2131362046, "method 'btnSelectAllClicked'");
    this.view2131362046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362041, "method 'btnRemoveDuplicateClicked'");
    this.view2131362041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRemoveDuplicateClicked();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of doing nothing; target is cleared first, then each listener
    // and view reference.
    if(this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    this.view2131361995.setOnClickListener(null);
    this.view2131361995 = null;
    this.view2131362046.setOnClickListener(null);
    this.view2131362046 = null;
    this.view2131362041.setOnClickListener(null);
    this.view2131362041 = null;
  }
}
