/*
 * Concrete binding for the recovery results layout. mapBindings sorts the inflated tree into eight
 * slots, the typed views are handed to the parent class, and one dirty-flag word tracks pending
 * work. There are no expressions of its own, so a rebind only clears the flags and rebinds the
 * included header. Invalidation, pending checks and the lifecycle owner are also forwarded to the
 * header.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.BR;

public class ActivityRecoveryResultsBindingImpl extends ActivityRecoveryResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight is the number of slots mapBindings fills; the include entry says the root, slot 0,
        // holds the header layout whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"header_with_button_back"},
            new int[] {2},
            new int[] {com.calbedor.filerecovery.datarecovery.R.layout.header_with_button_back});
        // Views placed by id: tv_status, rv_file, btnShare and ivShare go to slots 4 to 7, and the
        // first entry fills slot 3, which the constructor passes on as nativeAdsLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296781, 3);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tv_status, 4);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.rv_file, 5);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.btnShare, 6);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.ivShare, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityRecoveryResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRecoveryResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed local field, the header binding, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.andexert.library.RippleView) bindings[6]
            , (com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Links the header binding to this one so that rebind requests from the header go through
        // this binding.
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer has just set every dirty bit; invalidateAll narrows that to 0x2
        // and schedules the first rebind, so the binding starts with pending work.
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
        // Own flags can be 0 while the header still has work, so the header is asked as well.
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
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header runs, so a header change that arrives during the
            // pass sets a bit again instead of being lost.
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
