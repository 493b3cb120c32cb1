/*
 * Fills the four view fields from a single scan of the inflated view tree. mapBindings places the
 * root in slot 0 and each view whose id appears in the static table in its listed slot, and the
 * constructor casts those slots. Because the layout has no variables or observed fields, the
 * dirty-flag methods only mark and clear a pending rebind.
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

public class DialogScanCompletedBindingImpl
  extends DialogScanCompletedBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Holds four ids in slots 1 to 4, which together with root slot 0 gives the array length of 5
   * used below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Any nonzero value means pending. The initial -1 is replaced by 1 in the constructor and by 0
   * after the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(2131296997, 1);
    sViewsWithIds.put(2131297006, 2);
    sViewsWithIds.put(2131296460, 3);
    sViewsWithIds.put(2131296669, 4);
  }
  
  public DialogScanCompletedBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
  {
    this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }
  
  private DialogScanCompletedBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slot 3 becomes btnYes, 4 ivIconDialog, 1 tvCount and 2 tvDescription. The root is cast to
    // LinearLayout, so the layout's top element must be one.
    super(component, view, 0, (RippleView)bindings[3], (AppCompatImageView)bindings[4], (TextView)bindings[1], (TextView)bindings[2]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // The root's tag is cleared before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    // Schedules executeBindings after the flag has been set, so hasPendingBindings stays true
    // until that pass runs.
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is observed, so no change ever triggers a rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }
}
