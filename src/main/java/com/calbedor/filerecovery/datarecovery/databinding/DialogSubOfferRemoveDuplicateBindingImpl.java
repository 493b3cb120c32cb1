/*
 * Builds the duplicate-removal offer binding. One mapBindings walk fills nine slots, the root
 * first and then the eight ids from sViewsWithIds, and the private constructor casts slots 1 to 8
 * in order into the superclass. After construction the only changing state is mDirtyFlags, which
 * is read and written under the instance lock. invalidateAll sets it to 1, hasPendingBindings
 * tests it and executeBindings resets it to 0.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

/**
 * Concrete binding of dialog_sub_offer_remove_duplicate. The layout declares no variables, so a binding pass only clears
 * the dirty flag.
 */
public class DialogSubOfferRemoveDuplicateBindingImpl extends DialogSubOfferRemoveDuplicateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id takes the next slot.
        sViewsWithIds = new SparseIntArray();
        // These are the same ids and slots as the video offer. Slot 1 holds the close button, so
        // bindings[1] is the first view argument.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnMonthly, 2);
        sViewsWithIds.put(R.id.btnWeekly, 3);
        sViewsWithIds.put(R.id.btnYearly, 4);
        sViewsWithIds.put(R.id.ivMove, 5);
        sViewsWithIds.put(R.id.tvButtonMonthlyPrice, 6);
        sViewsWithIds.put(R.id.tvButtonWeeklyPrice, 7);
        sViewsWithIds.put(R.id.tvButtonYearlyPrice, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSubOfferRemoveDuplicateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root and 1 to 8 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSubOfferRemoveDuplicateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks work as pending, and 0x1 is the single flag this layout
            // needs.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass rather than binding inline; executePendingBindings would force it to
        // run now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
