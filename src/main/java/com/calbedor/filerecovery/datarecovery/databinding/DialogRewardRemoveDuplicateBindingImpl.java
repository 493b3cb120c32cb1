/*
 * Links the dialog's views to the fields of the abstract binding. A static table maps view ids to
 * slots in an array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts each slot to its field. The binding has no variables and watches no fields, so
 * the dirty flag records only whether a rebind is pending, and executeBindings just clears it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class DialogRewardRemoveDuplicateBindingImpl
  extends DialogRewardRemoveDuplicateBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view id to array slot. Slot 0 is the root, so the five entries plus the root give the
   * array size of 6 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
   * sets the flag to 1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(2131296635, 1);
    sViewsWithIds.put(2131297033, 2);
    sViewsWithIds.put(2131296457, 3);
    sViewsWithIds.put(2131296674, 4);
    sViewsWithIds.put(2131296389, 5);
  }
  
  public DialogRewardRemoveDuplicateBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
  {
    this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
  }
  
  private DialogRewardRemoveDuplicateBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // The slot order differs from the field order: slot 5 becomes btnClose, 3 btnWatchAds, 1
    // ivBanner, 4 ivMove and 2 tvTitle. If the id table changes, these casts must change with it.
    super(component, view, 0, (RippleView)bindings[5], (RippleView)bindings[3], (RoundedImageView)bindings[1], (AppCompatImageView)bindings[4], (TextView)bindings[2]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // Clears the root's tag, and setRootTag then stores this binding on the view so that later
    // bind calls can find it.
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
    // Runs outside the lock. requestRebind schedules executeBindings, which resets the flag to 0.
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered (localFieldCount is 0), so a change never asks for a
    // rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Accepts any id and value without storing anything and always reports success.
    return true;
  }
}
