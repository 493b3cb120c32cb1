/*
 * Concrete binding for fragment_zip_filter that locates the layout's views once and hands them to
 * the abstract parent, after which it keeps only a dirty-flag state. The static table gives each
 * view id a slot in the array that mapBindings fills: slot 0 holds the root LinearLayout and slots
 * 1 to 27 hold the views with ids. setVariable stores nothing and no field is observed, so
 * executeBindings touches no view. invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings only clears the flags.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.R;

public class FragmentZipFilterBindingImpl extends FragmentZipFilterBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Indices must stay unique
        // and below the 28 passed to mapBindings, or a view lands in the wrong slot or outside the
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feature_footer, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tv_label_filter_size, 3);
        sViewsWithIds.put(R.id.filter_size_layout, 4);
        sViewsWithIds.put(R.id.ed_compare_value, 5);
        sViewsWithIds.put(R.id.tv_size_unit, 6);
        sViewsWithIds.put(R.id.btn_filter_zip, 7);
        sViewsWithIds.put(R.id.iv_filter_zip, 8);
        sViewsWithIds.put(R.id.btn_filter_rar, 9);
        sViewsWithIds.put(R.id.iv_filter_rar, 10);
        sViewsWithIds.put(R.id.btn_filter_7z, 11);
        sViewsWithIds.put(R.id.iv_filter_7z, 12);
        sViewsWithIds.put(R.id.btn_filter_tar, 13);
        sViewsWithIds.put(R.id.iv_filter_tar, 14);
        sViewsWithIds.put(R.id.btn_filter_br2, 15);
        sViewsWithIds.put(R.id.iv_filter_br2, 16);
        sViewsWithIds.put(R.id.btn_filter_date, 17);
        sViewsWithIds.put(R.id.iv_filter_date, 18);
        sViewsWithIds.put(R.id.tv_filter_date, 19);
        sViewsWithIds.put(R.id.tv_label_from, 20);
        sViewsWithIds.put(R.id.btn_filter_from, 21);
        sViewsWithIds.put(R.id.tv_filter_from, 22);
        sViewsWithIds.put(R.id.tv_label_to, 23);
        sViewsWithIds.put(R.id.btn_filter_to, 24);
        sViewsWithIds.put(R.id.tv_filter_to, 25);
        sViewsWithIds.put(R.id.btn_reset, 26);
        sViewsWithIds.put(R.id.btn_filter, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentZipFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one slot for the root plus the 27 id-mapped views; it must grow whenever the table
        // gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentZipFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // btnClose comes first from bindings[2] because btn_close maps to 2, and btnFilter comes
        // second from bindings[27]. The local field count 0 matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[27]
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[15]
            , (com.andexert.library.RippleView) bindings[17]
            , (com.andexert.library.RippleView) bindings[21]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[13]
            , (com.andexert.library.RippleView) bindings[24]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root, which the table never lists.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs right after super() returns, before this body. This
        // call therefore overwrites that all-ones value with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, marking a full rebind as due. The lock keeps this write
                // consistent with hasPendingBindings and executeBindings running on other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the all-ones initial state and the 1
            // set by invalidateAll report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, an outside change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so a pass only clears the flags. hasPendingBindings
            // then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
