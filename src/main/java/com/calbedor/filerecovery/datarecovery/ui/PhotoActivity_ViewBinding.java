/*
 * Wires seven clickable views of a PhotoActivity to its no-argument handler methods. The
 * constructor finds each view by id in source, keeps it in a field and installs a debouncing
 * listener that forwards the click to the target. Unbind, allowed once, removes those listeners
 * and clears the fields and the target.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the listeners below are still installed.
   */
  public PhotoActivity target;

  public View view2131361995;

  public View view2131362007;

  public View view2131362046;

  public View view2131362064;

  public View view2131362000;

  public View view2131362002;

  public View view2131362004;

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming btnBackClicked, and views wired before a
    // failing lookup stay wired.
    view = Utils.findRequiredView(source, 2131361995, "method 'btnBackClicked'");
    view2131361995 = view;
    // Rapid taps across debounced buttons collapse into one call until the main thread re-enables
    // clicks. For example, select all followed by deselect all in the same instant may run only
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnBackClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362007, "method 'btnFilterClicked'");
    view2131362007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362046, "method 'btnSelectAllClicked'");
    view2131362046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362064, "method 'btnViewFileSelectedClicked'");
    view2131362064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnViewFileSelectedClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362000, "method 'btnDeselectAllClicked'");
    view2131362000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnDeselectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362002, "method 'btnFeatureDeleteClicked'");
    view2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnFeatureDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362004, "method 'btnFeatureRecoverClicked'");
    view2131362004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnFeatureRecoverClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because the first call nulls target, which is the flag checked
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captured the activity, so removing it releases that reference from the view;
    // the field is then cleared as well.
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131362007.setOnClickListener(null);
    view2131362007 = null;
    view2131362046.setOnClickListener(null);
    view2131362046 = null;
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
    view2131362000.setOnClickListener(null);
    view2131362000 = null;
    view2131362002.setOnClickListener(null);
    view2131362002 = null;
    view2131362004.setOnClickListener(null);
    view2131362004 = null;
  }
}
