/*
 * Implements ActivitySubSplashFreeTrialComparedBinding for an inflated tree by sorting fourteen
 * views into slots and casting them into the superclass fields. mapBindings walks the tree with
 * sViewsWithIds into a 15-slot array whose slot 0 holds the top RelativeLayout. Apart from that,
 * the object keeps only mDirtyFlags. invalidateAll raises it and requests a rebind,
 * hasPendingBindings tests it and executeBindings resets it.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubSplashFreeTrialComparedBindingImpl extends ActivitySubSplashFreeTrialComparedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 14 with none repeated, and slot 0 is left for the top view.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final RelativeLayout mboundView0;

    public ActivitySubSplashFreeTrialComparedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the top view plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySubSplashFreeTrialComparedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameters, not slot numbers. For example, slot 2 is
        // btnClose, slot 12 btnFreeTrial, slot 6 btnMonthly, slot 8 btnWeekly and slot 10
        // footerLayout. Changing a view's type in the layout requires the matching cast here.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding marked as pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the single thing to rebind.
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
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the binding pass does, because no expression feeds a view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is ignored.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
