/*
 * Implements the app review dialog binding for a layout that has no variables or expressions. A
 * static table maps each view id to a slot in the array that mapBindings fills. The private
 * constructor reads those slots and passes them to the base constructor in its parameter order.
 * The dirty-flag methods track whether a rebind is pending, and executeBindings only clears the
 * flag because there is nothing to bind.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

public class DialogAppReviewBindingImpl extends DialogAppReviewBinding {

  /**
   * Null because no included layouts are mapped for this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers index the bindings array; slot 0 is kept for the root LinearLayout, so the 13
    // ids fill slots 1 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnRate1, 1);
    sViewsWithIds.put(R.id.ivRate1, 2);
    sViewsWithIds.put(R.id.btnRate2, 3);
    sViewsWithIds.put(R.id.ivRate2, 4);
    sViewsWithIds.put(R.id.btnRate3, 5);
    sViewsWithIds.put(R.id.ivRate3, 6);
    sViewsWithIds.put(R.id.btnRate4, 7);
    sViewsWithIds.put(R.id.ivRate4, 8);
    sViewsWithIds.put(R.id.btnRate5, 9);
    sViewsWithIds.put(R.id.ivRate5, 10);
    sViewsWithIds.put(R.id.btnClose, 11);
    sViewsWithIds.put(R.id.btnSubmit, 12);
    sViewsWithIds.put(R.id.ivMove, 13);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogAppReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root in slot 0 plus the 13 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogAppReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: btnClose is slot 11 but comes
    // first, and btnRate1, slot 1, comes second; a wrong index would hand a field the wrong view
    // or fail the cast. The 0 means no observable fields.
    super(bindingComponent, root, 0
        , (com.andexert.library.RippleView) bindings[11]
        , (com.andexert.library.RippleView) bindings[1]
        , (com.andexert.library.RippleView) bindings[3]
        , (com.andexert.library.RippleView) bindings[5]
        , (com.andexert.library.RippleView) bindings[7]
        , (com.andexert.library.RippleView) bindings[9]
        , (com.andexert.library.RippleView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every method that reads or writes mDirtyFlags holds the instance lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
    // Nothing is stored because this binding holds no variables; true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable is registered, so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all the work there is, since the layout has no expressions to
        // evaluate.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 1, because field
   * initializers run before the rest of the constructor body.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
