/*
 * Concrete binding for fragment_file that also owns a nested EmptyLayoutCenterBinding. It passes
 * the lifecycle owner, invalidation, pending checks and execution on to that child. It also
 * observes the child as local field 0, so a change in the child sets a bit in this binding's dirty
 * mask. mDirtyFlags uses two bits: 0x1 for the child and 0x2 for a full invalidation.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.BR;
import com.calbedor.filerecovery.datarecovery.R;

public class FragmentFileBindingImpl extends FragmentFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the bindings array. The single include sits under slot 0 (the root)
        // and fills slot 1 with the binding for empty_layout_center.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout_center"},
            new int[] {1},
            new int[] {R.layout.empty_layout_center});
        // Slot 2 receives the recycler view and slot 3 the progress bar, as the casts in the
        // constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296854, 2);
        sViewsWithIds.put(2131296825, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutCenterBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers emptyLayout as a child of this binding so that its rebind requests go through
        // this one.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1; the child is marked dirty by its own invalidateAll on the next
                // line, not through flag 0.
                mDirtyFlags = 0x2L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as well, even when this binding's own flags are 0.
        if (emptyLayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutCenterBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the child sets flag 0. For example, after
            // invalidateAll the mask is 0x2 and becomes 0x3; any other fieldId returns false and
            // leaves the mask unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run after this binding's flags are cleared.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): null
        flag mapping end*/
}
