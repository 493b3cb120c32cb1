/*
 * Builds an ActivitySubSplashFreeTrialListBinding from an inflated view tree. mapBindings fills a
 * 24-slot array: slot 0 with the root RelativeLayout and slots 1 to 23 through the id table. The
 * private constructor casts each slot and hands it to the parent. Several ids, such as 2131296389,
 * also appear in the Compared tables but map to a different slot here. mDirtyFlags is the only
 * mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubSplashFreeTrialListBindingImpl extends ActivitySubSplashFreeTrialListBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slots here do not follow field order. For example, 2131296635 takes slot 1, and slot 1
        // is passed as the ninth view argument, ivBanner.
        sViewsWithIds.put(2131296635, 1);
        sViewsWithIds.put(2131296389, 2);
        sViewsWithIds.put(2131296639, 3);
        sViewsWithIds.put(2131296489, 4);
        sViewsWithIds.put(2131296994, 5);
        sViewsWithIds.put(2131296820, 6);
        sViewsWithIds.put(2131296981, 7);
        sViewsWithIds.put(2131296417, 8);
        sViewsWithIds.put(2131296982, 9);
        sViewsWithIds.put(2131296663, 10);
        sViewsWithIds.put(2131296421, 11);
        sViewsWithIds.put(2131296986, 12);
        sViewsWithIds.put(2131296985, 13);
        sViewsWithIds.put(2131296673, 14);
        sViewsWithIds.put(2131296458, 15);
        sViewsWithIds.put(2131296989, 16);
        sViewsWithIds.put(2131296988, 17);
        sViewsWithIds.put(2131296701, 18);
        sViewsWithIds.put(2131297017, 19);
        sViewsWithIds.put(2131296584, 20);
        sViewsWithIds.put(2131296447, 21);
        sViewsWithIds.put(2131296674, 22);
        sViewsWithIds.put(2131296425, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivitySubSplashFreeTrialListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one slot for the root plus the 23 table entries; adding an entry means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySubSplashFreeTrialListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[13] goes to tvButtonMonthlyDesc and bindings[12] goes to tvButtonMonthlyLabel.
        // Both are TextViews, so swapping them would still compile, and only argument order keeps
        // each field on its own view. Slot 6 becomes pickerScrollView.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[8]
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[23]
            , (com.andexert.library.RippleView) bindings[21]
            , (com.andexert.library.RippleView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root. Its plain tag is cleared before setRootTag records this binding on
        // it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests a rebind after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value is ignored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
