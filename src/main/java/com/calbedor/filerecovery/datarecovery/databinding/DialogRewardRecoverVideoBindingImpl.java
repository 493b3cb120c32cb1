/*
 * Resolves the video reward dialog's four views by id and tracks one dirty bit, with no data
 * bound. The public constructor has mapBindings fill a five-slot array from the root. The private
 * constructor casts the slots for the base constructor, clears the root's tag, sets the root tag
 * and invalidates. invalidateAll, hasPendingBindings and executeBindings coordinate through
 * mDirtyFlags under the object's lock.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.R;

public class DialogRewardRecoverVideoBindingImpl extends DialogRewardRecoverVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no title here, the ids occupy slots 1 to 4, and slot 0 goes to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.btnWatchAds, 2);
        sViewsWithIds.put(R.id.ivMove, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRewardRecoverVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRewardRecoverVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 4, 2, 1, 3 follows the base constructor's parameters. For example, slot 3,
        // keyed by R.id.ivMove, is cast to AppCompatImageView and passed fourth.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[4]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer has set mDirtyFlags to all ones after super returned. This call sets it
        // to 1 and queues the first rebind.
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
        // The check runs under the same lock that invalidateAll and executeBindings use, so it
        // never sees a partly written long.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Nothing is bound here, so a rebind only clears the dirty flag.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
