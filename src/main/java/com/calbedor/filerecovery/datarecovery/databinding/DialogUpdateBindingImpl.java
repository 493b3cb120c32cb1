/*
 * Binds the dialog_update view tree by mapping its root and four id-bearing views into a slot
 * array and passing slots 1 to 4 to the parent's fields. The constructor then keeps the root
 * LinearLayout, moves the root's tag from the layout marker to this binding, and marks the binding
 * dirty. The pending state is a single long, mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings resets it, each under the instance monitor so
 * calls from different threads do not interleave.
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
 * Concrete binding of dialog_update. The layout declares no variables, so a binding pass only clears
 * the dirty flag.
 */
public class DialogUpdateBindingImpl extends DialogUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id takes the next slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnUpdate, 2);
        sViewsWithIds.put(R.id.ivMove, 3);
        sViewsWithIds.put(R.id.tvCurrentVersion, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root plus the four ids in sViewsWithIds at 1 to 4; sIncludes
        // is null because the layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the layout observes nothing; each cast must match the view type
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the same view, so
        // the root then refers to the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it narrows the value
        // to 0x1 and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so only the flag write is serialized and not the scheduling of
        // the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after invalidateAll the value is 0x1, giving true; after executeBindings it
            // is 0, giving false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id and value are dropped unseen, and the method
        // returns true for every call.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1; only zero
     * means no pending pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
