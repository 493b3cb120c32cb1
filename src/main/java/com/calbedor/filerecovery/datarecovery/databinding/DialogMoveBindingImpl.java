/*
 * Concrete binding for dialog_move. mapBindings collects the tree into a seven-entry array, the
 * constructor passes six entries to DialogMoveBinding, and the root LinearLayout sits at index 0.
 * There are no includes, variables or observed fields. The single dirty bit, 0x1, only records
 * that a pass is pending, and executeBindings simply clears it.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

public class DialogMoveBindingImpl extends DialogMoveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for the includes table.
        sIncludes = null;
        // Maps each view with an id to its array index; for example R.id.tv_folder maps to 3,
        // which the constructor passes as tvFolder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_select_folder, 1);
        sViewsWithIds.put(R.id.iv_folder, 2);
        sViewsWithIds.put(R.id.tv_folder, 3);
        sViewsWithIds.put(R.id.iv_select_folder, 4);
        sViewsWithIds.put(R.id.btn_yes, 5);
        sViewsWithIds.put(R.id.iv_icon_dialog, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set at first; invalidateAll in the constructor reduces them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogMoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root at index 0 plus the six views with ids at indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout; setRootTag then stores the binding tag
        // in its place.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
