/*
 * Implements the no-permission file screen binding: a root RelativeLayout holding the header
 * include and the centered empty include, with no other referenced views. The constructor maps
 * three slots, links both includes and starts a first pass. Later invalidation, pending checks,
 * lifecycle and execution are forwarded to the two includes. mDirtyFlags only notes which include
 * changed or that a full refresh is due.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.BR;

public class ActivityFileWithNoPermissionBindingImpl extends ActivityFileWithNoPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root container, 1 the header include and 2 the empty include; the
        // 3 passed to mapBindings must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"header_with_filter_layout", "empty_layout_center"},
            new int[] {1, 2},
            new int[] {com.calbedor.filerecovery.datarecovery.R.layout.header_with_filter_layout,
                com.calbedor.filerecovery.datarecovery.R.layout.empty_layout_center});
        // Null because no view here is referenced by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFileWithNoPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFileWithNoPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is one observed field per include; the empty include (slot 2) is passed first to
        // match the parent's parameter order.
        super(bindingComponent, root, 2
            , (com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutCenterBinding) bindings[2]
            , (com.calbedor.filerecovery.datarecovery.databinding.HeaderWithFilterLayoutBinding) bindings[1]
            );
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass; until this call mDirtyFlags still has every bit set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 2, the full-refresh bit, then invalidates both includes and
     * asks for one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's own flags are nonzero or either include has work, with the header
     * checked first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header include and 1 the empty include; other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.calbedor.filerecovery.datarecovery.databinding.HeaderWithFilterLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutCenterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-object change (BR._all); other field ids leave the flags
     * untouched and return false.
     */
    private boolean onChangeHeaderLayout(com.calbedor.filerecovery.datarecovery.databinding.HeaderWithFilterLayoutBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutCenterBinding EmptyLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags first so that changes landing during the pass set a fresh bit, then runs
     * the includes' pending bindings in header, empty order.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
