/*
 * Concrete binding for feature_history_layout. Its public constructor runs mapBindings over the
 * inflated tree into a 13-slot array, the private one casts slots into the parent's fields, and
 * invalidateAll then marks the binding dirty and requests a rebind. No variables or observable
 * fields exist, so setVariable keeps nothing, onFieldChange reports no change and executeBindings
 * only resets mDirtyFlags.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.R;

public class FeatureHistoryLayoutBindingImpl extends FeatureHistoryLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array slots: ids map to 1 through 12 and slot 0 is the root, giving the
        // 13 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_view_file_selected, 1);
        sViewsWithIds.put(R.id.iv_view_file_selected, 2);
        sViewsWithIds.put(R.id.tv_count_file_selected, 3);
        sViewsWithIds.put(R.id.btn_deselect_all, 4);
        sViewsWithIds.put(R.id.btn_feature_delete, 5);
        sViewsWithIds.put(R.id.iv_feature_delete, 6);
        sViewsWithIds.put(R.id.btn_feature_move, 7);
        sViewsWithIds.put(R.id.iv_feature_move, 8);
        sViewsWithIds.put(R.id.btn_feature_rename, 9);
        sViewsWithIds.put(R.id.iv_feature_rename, 10);
        sViewsWithIds.put(R.id.btn_feature_share, 11);
        sViewsWithIds.put(R.id.iv_feature_share, 12);
    }

    public FeatureHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeatureHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table above, not the parameter order. For example,
        // btnDeselectAll, the first view parameter, reads bindings[4] because btn_deselect_all was
        // put at 4, while contentFeatureFooter reads slot 0.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[4]
            , (com.andexert.library.RippleView) bindings[5]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tag on the root before setRootTag attaches this binding to it.
        this.contentFeatureFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent when invalidation and binding run on different
        // threads.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
