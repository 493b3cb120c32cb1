/*
 * Resolves the fifteen-slot view array and passes its entries, cast to their types, to the
 * abstract binding. The static id table sets which slot each view lands in. Slot 0 is the root
 * LinearLayout, kept privately, and slots 1 to 14 are handed to the superclass in its parameter
 * order, not in slot order. No variables or observed fields exist, so the dirty flag only marks a
 * pending rebind.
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

public class DialogSubOfferRecoverAudioBindingImpl
  extends DialogSubOfferRecoverAudioBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Fourteen ids in slots 1 to 14. Adding the root slot gives the count of 15 passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * -1 keeps hasPendingBindings true until the first executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(2131296389, 1);
    sViewsWithIds.put(2131296421, 2);
    sViewsWithIds.put(2131296986, 3);
    sViewsWithIds.put(2131296987, 4);
    sViewsWithIds.put(2131296985, 5);
    sViewsWithIds.put(2131296459, 6);
    sViewsWithIds.put(2131296992, 7);
    sViewsWithIds.put(2131296993, 8);
    sViewsWithIds.put(2131296991, 9);
    sViewsWithIds.put(2131296674, 10);
    sViewsWithIds.put(2131296458, 11);
    sViewsWithIds.put(2131296989, 12);
    sViewsWithIds.put(2131296990, 13);
    sViewsWithIds.put(2131296988, 14);
  }
  
  public DialogSubOfferRecoverAudioBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
  {
    this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
  }
  
  private DialogSubOfferRecoverAudioBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // Example of the slot-to-field mapping: slot 1 is btnClose, 2 btnMonthly, 11 btnWeekly, 6
    // btnYearly and 10 ivMove. Monthly label, price and description come from slots 3, 4 and 5,
    // weekly from 12, 13 and 14, and yearly from 7, 8 and 9. Any change to the id table needs the
    // matching change here.
    super(component, view, 0, (RippleView)bindings[1], (RippleView)bindings[2], (RippleView)bindings[11], (RippleView)bindings[6], (AppCompatImageView)bindings[10], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[14], (TextView)bindings[12], (TextView)bindings[13], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[8]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // Clears the root's tag and then registers this binding on the view through setRootTag.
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
    // Requests the rebind only after releasing the lock that guards mDirtyFlags.
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Returns false for every field id, since nothing is observed.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // No variables exist, so any id is accepted and ignored and the call always reports success.
    return true;
  }
}
