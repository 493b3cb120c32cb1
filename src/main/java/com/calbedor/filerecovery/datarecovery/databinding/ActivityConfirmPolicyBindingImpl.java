/*
 * Gathers the views of an inflated layout into a bindings array through mapBindings, using the
 * sViewsWithIds table, and hands them to the superclass constructor in a fixed slot order. A
 * single dirty-flag word tracks pending work, guarded by the instance lock. The constructor marks
 * it through invalidateAll, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityConfirmPolicyBindingImpl extends ActivityConfirmPolicyBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a key to the bindings slot that the private constructor casts from.
        // Slots 1 to 12 are used, and slot 0 holds the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362119, 1);
        sViewsWithIds.put(2131362982, 2);
        sViewsWithIds.put(2131362282, 3);
        sViewsWithIds.put(2131362375, 4);
        sViewsWithIds.put(2131362035, 5);
        sViewsWithIds.put(2131362945, 6);
        sViewsWithIds.put(2131361876, 7);
        sViewsWithIds.put(2131361879, 8);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.btnConfirmPolicy, 9);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.confirmPolicyLayout, 10);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.ivConfirmPolicy, 11);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tvConfirmPolicy, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ActivityConfirmPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array: slot 0 plus twelve mapped views. It must grow
        // with any new entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast index must match the slot given in sViewsWithIds, so slot 9, keyed by
     * btnConfirmPolicy, becomes the third view argument, a RippleView. A wrong index throws
     * ClassCastException during construction. The 0 is the count of observed local fields,
     * matching onFieldChange, which always returns false.
     */
    private ActivityConfirmPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clearing the frame's tag and then calling setRootTag leaves the root view carrying this
        // binding, so later lookups from the view can find it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind request is made only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag: the layout has no expressions, so no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
