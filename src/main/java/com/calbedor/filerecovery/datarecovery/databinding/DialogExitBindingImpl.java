/*
 * Builds the dialog_exit binding by collecting the inflated views into an array, casting them by
 * index and handing them to DialogExitBinding. The layout binds no variables or expressions.
 * executeBindings therefore only clears the single dirty flag, and setVariable accepts any id. The
 * public constructor runs mapBindings first, then the private one, which stores the binding on the
 * root and marks it dirty so a first rebind is requested.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public class DialogExitBindingImpl extends DialogExitBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Index 0 is kept for the root LinearLayout. These indices must match the casts in the private
    // constructor: for example, btnNo is read from 3 and btnYes from 4.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.btnNo, 3);
    sViewsWithIds.put(R.id.btnYes, 4);
  }

  /**
   * Starting at -1, with all bits set, makes hasPendingBindings report true until executeBindings
   * has run.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public DialogExitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root plus the four views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for every variableId but stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings true; requestRebind then schedules
      // executeBindings, which resets the flag to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private DialogExitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.andexert.library.RippleView) bindings[3]
        , (com.andexert.library.RippleView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    // setRootTag stores this binding on the root view, which lets a later bind or getBinding on
    // that view find it.
    setRootTag(root);
    invalidateAll();
  }
}
