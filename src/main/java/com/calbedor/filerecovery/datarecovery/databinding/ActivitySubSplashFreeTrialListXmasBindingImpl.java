/*
 * Concrete binding for the Christmas layout, built exactly like the New Year one. A single scan of
 * the inflated tree maps view ids through sViewsWithIds into 24 slots, and the constructor casts
 * each slot to the parent's field type. No variables or expressions exist, so rebinding reduces to
 * one dirty flag: invalidateAll sets it and calls requestRebind, and executeBindings resets it to
 * 0.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySubSplashFreeTrialListXmasBindingImpl extends ActivitySubSplashFreeTrialListXmasBinding {

    /**
     * Null since the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view resource ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, and ids map to slots 1 through 23 with no repeats,
        // giving the 24 entries that mapBindings allocates.
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySubSplashFreeTrialListXmasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by walking the tree under root. For example, the view with
        // id 2131296425 goes to slot 23, which becomes btnPrivacyPolicy in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySubSplashFreeTrialListXmasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed. Every cast trusts that the layout's view at
        // that slot has the expected class; a mismatch, such as a non-TextView at slot 19, fails
        // with ClassCastException during construction.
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
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout's tag from the root view before setRootTag attaches this binding to
        // root, so DataBindingUtil can find the binding from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so executeBindings is scheduled before the first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock ensures that the flag writes here and in executeBindings are seen consistently
        // by hasPendingBindings.
        synchronized(this) {
                // Only bit 0 is used; because the field initializer sets all bits, pending
                // bindings are already reported before this assignment.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable and answers true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class rebinds only when this returns true; no observable field is registered,
        // so nothing arrives here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Just resets the flag; no view property is written, so the views keep what the XML or the
        // screen's own code set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
