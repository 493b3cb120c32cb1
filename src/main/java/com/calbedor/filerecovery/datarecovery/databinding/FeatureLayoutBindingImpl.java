/*
 * Concrete binding for feature_layout, built in three steps. mapBindings fills a 9-slot array from
 * the inflated tree, the private constructor casts those slots into the parent's fields, and
 * invalidateAll flags the binding dirty and requests a rebind. Nothing is bound to variables or
 * observed, so executeBindings only clears mDirtyFlags.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.R;

public class FeatureLayoutBindingImpl extends FeatureLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 8 and slot 0 is the root, hence the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_view_file_selected, 1);
        sViewsWithIds.put(R.id.iv_view_file_selected, 2);
        sViewsWithIds.put(R.id.tv_count_file_selected, 3);
        sViewsWithIds.put(R.id.btn_deselect_all, 4);
        sViewsWithIds.put(R.id.btn_feature_delete, 5);
        sViewsWithIds.put(R.id.iv_feature_delete, 6);
        sViewsWithIds.put(R.id.btn_feature_recover, 7);
        sViewsWithIds.put(R.id.iv_feature_recover, 8);
    }

    public FeatureLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeatureLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnFeatureRecover, the third view parameter, reads bindings[7] because
        // btn_feature_recover was put at 7.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[4]
            , (com.andexert.library.RippleView) bindings[5]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the mapping tag from the root so that setRootTag can attach this binding there.
        this.contentFeatureFooter.setTag(null);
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
            // True whenever any dirty bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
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
