/*
 * Links the views of one inflated layout to typed references and records whether a rebind is
 * pending. The public constructor has mapBindings walk the tree under root into a 13-slot array,
 * and the private one casts each slot and passes it to the superclass. The only state is
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears, each
 * under the object's lock.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubNotification2BindingImpl extends ActivitySubNotification2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is absent because
        // it holds the top RelativeLayout. Each slot must be unique and below the size given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296635, 1);
        sViewsWithIds.put(2131296389, 2);
        sViewsWithIds.put(2131296639, 3);
        sViewsWithIds.put(2131296489, 4);
        sViewsWithIds.put(2131296994, 5);
        sViewsWithIds.put(2131296998, 6);
        sViewsWithIds.put(2131296373, 7);
        sViewsWithIds.put(2131296981, 8);
        sViewsWithIds.put(2131296417, 9);
        sViewsWithIds.put(2131296674, 10);
        sViewsWithIds.put(2131297017, 11);
        sViewsWithIds.put(2131296425, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySubNotification2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers slot 0 plus slots 1 to 12, so it must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySubNotification2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order, not slot order. For example, slot 7 comes
        // first as a LinearLayout and slot 2 second as a RippleView. The 0 is the count of
        // observed local fields, which fits onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the top view's tag, then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because any nonzero value means a rebind is pending.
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
            // Only clears the pending mark and writes to no view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
