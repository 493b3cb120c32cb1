/*
 * Connects the Yes and folder-select buttons of a RecoverDialog's view to btnYesClicked and
 * btnSelectFolderClicked, and keeps both views so unbind can remove their listeners.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class RecoverDialog_ViewBinding implements Unbinder {
  public RecoverDialog target;

  public View btnYesView;

  public View btnSelectFolderView;

  /**
   * findRequiredView throws, naming the method, when an id is absent from source. The debouncing
   * listener drops a repeated tap until the current one has been handled.
   */
  @UiThread
  public RecoverDialog_ViewBinding(RecoverDialog target, View source) {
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
    view = Utils.findRequiredView(source, R.id.btn_select_folder, "method 'btnSelectFolderClicked'");
    btnSelectFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSelectFolderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnSelectFolderView.setOnClickListener(null);
    btnSelectFolderView = null;
  }
}
