/*
 * Builds the flash-sale dialog binding by mapping the inflated views into an eight-slot array and
 * casting each slot into the matching parent parameter. No variables or expressions are bound. A
 * single dirty flag is the only state: it is set at construction and by invalidateAll, and cleared
 * by executeBindings. setVariable accepts any id without effect.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public class DialogFlashSaleMonthlyBindingImpl extends DialogFlashSaleMonthlyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Slot 0 belongs to the root LinearLayout. Each number here must match a cast in the private
    // constructor, for example tvPrice at 5 and ivMove at 7.
    sViewsWithIds.put(R.id.btnClose, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.tvCountDownDiscount, 3);
    sViewsWithIds.put(R.id.tvOldPrice, 4);
    sViewsWithIds.put(R.id.tvPrice, 5);
    sViewsWithIds.put(R.id.btnActiveNow, 6);
    sViewsWithIds.put(R.id.ivMove, 7);
  }

  /**
   * -1 means every bit is dirty, so hasPendingBindings is true before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public DialogFlashSaleMonthlyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
    // Returns true for any variableId even though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // requestRebind schedules executeBindings, which resets this flag to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private DialogFlashSaleMonthlyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not index order. btnActiveNow comes
    // from slot 6 and btnClose from slot 1, so a swapped index would put the wrong view in a
    // field.
    super(bindingComponent, root, 0
        , (com.andexert.library.RippleView) bindings[6]
        , (com.andexert.library.RippleView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marking the binding dirty at the end makes a rebind pending as soon as construction
    // finishes.
    invalidateAll();
  }
}
