/*
 * Wires the fragment_video_filter tree to the parent's fields. The static block gives each of
 * twenty-one view ids a slot from 1 to 21, and the constructor has mapBindings fill a
 * twenty-two-slot array with the root at slot 0. The constructor casts each slot to the type the
 * parent expects, keeps the root LinearLayout, moves the root's tag to this binding and calls
 * invalidateAll. The mDirtyFlags word is touched only inside synchronized blocks; it is what
 * hasPendingBindings reports and what executeBindings resets to zero.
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
 * Concrete binding of fragment_video_filter. The layout declares no variables, so a binding pass only clears
 * the dirty flag.
 */
public class FragmentVideoFilterBindingImpl extends FragmentVideoFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Slot 0 is the root; each id takes the next slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnFilter, 2);
        sViewsWithIds.put(R.id.btnFilter3GP, 3);
        sViewsWithIds.put(R.id.btnFilterAVI, 4);
        sViewsWithIds.put(R.id.btnFilterDate, 5);
        sViewsWithIds.put(R.id.btnFilterFrom, 6);
        sViewsWithIds.put(R.id.btnFilterMOV, 7);
        sViewsWithIds.put(R.id.btnFilterMP4, 8);
        sViewsWithIds.put(R.id.btnFilterTo, 9);
        sViewsWithIds.put(R.id.btnReset, 10);
        sViewsWithIds.put(R.id.edCompareValue, 11);
        sViewsWithIds.put(R.id.ivFilter3GP, 12);
        sViewsWithIds.put(R.id.ivFilterAVI, 13);
        sViewsWithIds.put(R.id.ivFilterDate, 14);
        sViewsWithIds.put(R.id.ivFilterMOV, 15);
        sViewsWithIds.put(R.id.ivFilterMP4, 16);
        sViewsWithIds.put(R.id.tvFilterDate, 17);
        sViewsWithIds.put(R.id.tvFilterFrom, 18);
        sViewsWithIds.put(R.id.tvFilterTo, 19);
        sViewsWithIds.put(R.id.tvLabelFrom, 20);
        sViewsWithIds.put(R.id.tvLabelTo, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 ids plus the root slot; for example, tvLabelTo maps to 21, the last index
        // of an array of length 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order: 1 to 10 are RippleViews, 11 is the edit text, 12 to 16 are
        // image views and 17 to 21 are text views. If a view's type changes in the layout but its
        // cast does not, construction throws.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[4]
            , (com.andexert.library.RippleView) bindings[5]
            , (com.andexert.library.RippleView) bindings[6]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[8]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout marker tag so that setRootTag can attach this binding to the
        // root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point; this call
        // narrows it to 0x1 and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so a caller waiting on the monitor is not held up
        // while the pass is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: 0x1 right after construction gives true; 0 after executeBindings gives
            // false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are ignored and the method returns true
        // for any input.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit in one write, so hasPendingBindings stays false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; only the value zero means that no pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
