/*
 * Concrete binding for the scan-video layout. mapBindings fills three slots (root layout, header
 * binding, count text view), and the typed views go to the parent class. Lacking expressions of
 * its own, a rebind clears the dirty flags and rebinds the header only. Invalidation, pending
 * checks and the lifecycle owner are passed through to the header as well.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.BR;

public class ActivityScanVideoBindingImpl extends ActivityScanVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; the header include inside the root, slot 0, becomes a binding from
        // R.layout.header_with_button_back in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"header_with_button_back"},
            new int[] {1},
            new int[] {com.calbedor.filerecovery.datarecovery.R.layout.header_with_button_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // tvCountFile is looked up by id and lands in slot 2.
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tvCountFile, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityScanVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityScanVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag mapBindings used to find the root is cleared once the root is in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has just set every bit; invalidateAll replaces that with 0x2 and
        // asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags at 0 do not mean nothing is pending, since the header may still have work.
        if (headerLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all from the header sets bit 0x1 and returns true; other field ids
                    // return false without touching the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting before the header pass lets a header change during that pass set a bit
            // again rather than vanish.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
