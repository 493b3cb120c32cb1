/*
 * Builds an ActivitySubSplashFreeTrialComparedXmasBinding from an inflated view tree. mapBindings
 * collects the root into slot 0 and fifteen views by id into slots 1 to 15. The private
 * constructor casts these slots and passes them to the parent's fields. With no variables and no
 * observed fields, the only mutable state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubSplashFreeTrialComparedXmasBindingImpl extends ActivitySubSplashFreeTrialComparedXmasBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Each entry sends a view id to a slot. For example, 2131296389 goes to slot 1, which the
        // constructor passes as btnClose, and 2131296417 goes to slot 13, passed as btnFreeTrial.
        sViewsWithIds.put(2131296389, 1);
        sViewsWithIds.put(2131296639, 2);
        sViewsWithIds.put(2131296489, 3);
        sViewsWithIds.put(2131296994, 4);
        sViewsWithIds.put(2131297033, 5);
        sViewsWithIds.put(2131296635, 6);
        sViewsWithIds.put(2131296421, 7);
        sViewsWithIds.put(2131296985, 8);
        sViewsWithIds.put(2131296458, 9);
        sViewsWithIds.put(2131296988, 10);
        sViewsWithIds.put(2131296584, 11);
        sViewsWithIds.put(2131296981, 12);
        sViewsWithIds.put(2131296417, 13);
        sViewsWithIds.put(2131296674, 14);
        sViewsWithIds.put(2131297017, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivitySubSplashFreeTrialComparedXmasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 16 covers slot 0 for the root plus the fifteen table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySubSplashFreeTrialComparedXmasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: bindings[3] becomes closeLayout and bindings[11] becomes
        // footerLayout. The argument position, not the slot number, decides which field receives
        // each view.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[13]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (jp.hamcheesedev.outlinedtextview.CompatOutlinedTextView) bindings[5]
            );
        // Slot 0 is the root itself; it is kept here because the parent has no field for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit suffices because nothing else can be invalidated.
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
        // No variables exist in this layout, so the value is dropped and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never triggers a rebind; with a local field count of 0, none is
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
