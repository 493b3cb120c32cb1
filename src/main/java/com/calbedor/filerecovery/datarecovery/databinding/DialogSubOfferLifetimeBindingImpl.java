/*
 * Concrete binding for the same dialog layout. A static table maps view ids to slot indexes,
 * mapBindings fills a nine-slot array from the root view, and the private constructor casts slots
 * 1 to 8 into the parent's fields while keeping slot 0 as the root LinearLayout. The layout
 * declares no variables and observes no fields, so the dirty-flag methods only set and clear a
 * single bit, and executeBindings writes nothing to the views.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

public class DialogSubOfferLifetimeBindingImpl extends DialogSubOfferLifetimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because the root view takes it. The eight entries fill slots 1 to
        // 8, which matches the count of 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296610, 1);
        sViewsWithIds.put(2131296385, 2);
        sViewsWithIds.put(2131296611, 3);
        sViewsWithIds.put(2131297047, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(2131296426, 6);
        sViewsWithIds.put(2131297102, 7);
        sViewsWithIds.put(2131297103, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSubOfferLifetimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings must already hold every slot before the private constructor
        // casts them, so the lookup runs here, ahead of the field assignments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSubOfferLifetimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.andexert.library.RippleView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view, so a
        // later bind() on that view finds this object.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets the flags to 0.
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

    /**
     * Accepts any variable id and stores nothing, because the layout has no variables to receive.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
