/*
 * Connects the Yes, back and storage-select buttons of a FolderDialog's view to its btnYesClicked,
 * btnBackClicked and btnSelectStorageClicked methods, and disconnects them on unbind. The view
 * fields hold the buttons so unbind can remove their listeners after target is cleared.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class FolderDialog_ViewBinding implements Unbinder {
  public FolderDialog target;

  public View btnYesView;

  public View btnBackView;

  public View btnSelectStorageView;

  /**
   * findRequiredView throws, naming the method in its message, when an id is absent from source.
   * The debouncing listener drops a repeated tap until the current click has been handled.
   */
  @UiThread
  public FolderDialog_ViewBinding(FolderDialog target, View source) {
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
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_storage, "method 'btnSelectStorageClicked'");
    btnSelectStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSelectStorageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSelectStorageView.setOnClickListener(null);
    btnSelectStorageView = null;
  }
}
