/*
 * Concrete binding that finds a root LinearLayout, two RippleViews and an AppCompatImageView by
 * view id and hands them to its DialogBillingPhotoBinding parent. The public constructor runs
 * mapBindings over the view tree, and the private one casts the returned slots into the parent's
 * fields. A single dirty flag tracks pending work, set by invalidateAll and zeroed by
 * executeBindings; with no variables or observed fields, a rebind only clears it.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.R;

public class DialogBillingPhotoBindingImpl extends DialogBillingPhotoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, so the three ids fill slots 1 to 3, and ivMove is read back
        // as bindings[3].
        sViewsWithIds.put(R.id.btnNo, 1);
        sViewsWithIds.put(R.id.btnYes, 2);
        sViewsWithIds.put(R.id.ivMove, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogBillingPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 4 is the root plus the three mapped views, and every slot index in the
        // table above must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBillingPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's own tag is cleared first, then setRootTag stores this binding on the root
        // view so the binding can be found from that view later.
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
