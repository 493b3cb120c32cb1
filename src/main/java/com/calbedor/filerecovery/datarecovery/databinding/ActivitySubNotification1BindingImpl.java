/*
 * Connects the fourteen views of the layout to the parent's fields. mapBindings fills a 15-slot
 * array, where slot 0 is the root RelativeLayout kept privately and slots 1 to 14 are the keyed
 * views. The binding has no included layouts, variables or observed fields. Its only state is a
 * one-bit dirty mask that invalidateAll sets and executeBindings clears.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySubNotification1BindingImpl extends ActivitySubNotification1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot the matched view is stored in. For example, the first entry fills
        // slot 1, passed on as ivBanner, and the second fills slot 2, passed on as btnClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296635, 1);
        sViewsWithIds.put(2131296389, 2);
        sViewsWithIds.put(2131296639, 3);
        sViewsWithIds.put(2131296489, 4);
        sViewsWithIds.put(2131296994, 5);
        sViewsWithIds.put(2131296421, 6);
        sViewsWithIds.put(2131296985, 7);
        sViewsWithIds.put(2131296458, 8);
        sViewsWithIds.put(2131296988, 9);
        sViewsWithIds.put(2131296584, 10);
        sViewsWithIds.put(2131296981, 11);
        sViewsWithIds.put(2131296417, 12);
        sViewsWithIds.put(2131296674, 13);
        sViewsWithIds.put(2131297017, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubNotification1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen keyed slots, and it must cover the highest slot read
        // below, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySubNotification1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots are read out of key order to follow the parent's parameter
        // order: btnClose from slot 2, btnFreeTrial from slot 12, and so on.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[12]
            , (com.andexert.library.RippleView) bindings[6]
            , (com.andexert.library.RippleView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after mapping, then the next line records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is stored, so the result is true with no effect
        // on the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change can be reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the mask; no view property is set from this method.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
