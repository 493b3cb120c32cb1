/*
 * Wires the file-list screen's inflated layout to typed view references and keeps three included
 * sub-layout bindings in step with it. The static tables tell mapBindings which array slot each
 * include and id-tagged view lands in. The private constructor casts those slots, hands them to
 * the parent, links the includes and starts a first pass. Afterwards the invalidate,
 * pending-check, lifecycle and execute methods forward to the header, empty and feature bindings.
 * mDirtyFlags only records which include changed or that a full refresh is due, because the layout
 * binds no variables of its own.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.BR;

public class ActivityFileBindingImpl extends ActivityFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 10 must equal the size passed to mapBindings. Slots 0-2 are root
        // containers, 3-5 are includes and 6-9 are views known only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Container slot 0 holds the header include in slot 3 and the feature include in slot 5;
        // these slot numbers are the indexes the private constructor casts.
        sIncludes.setIncludes(0, 
            new String[] {"header_with_filter_layout", "feature_layout"},
            new int[] {3, 5},
            new int[] {com.calbedor.filerecovery.datarecovery.R.layout.header_with_filter_layout,
                com.calbedor.filerecovery.datarecovery.R.layout.feature_layout});
        // Container slot 2, the LinearLayout kept as mboundView2, holds the empty include in slot
        // 4.
        sIncludes.setIncludes(2, 
            new String[] {"empty_layout"},
            new int[] {4},
            new int[] {com.calbedor.filerecovery.datarecovery.R.layout.empty_layout});
        // Maps a view id to its slot; for example R.id.rcv lands in slot 7 and is cast to
        // RecyclerView in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.native_ads_layout, 6);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.rcv, 7);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.progressbar, 8);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.layout_fix, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This 10 must match the IncludedLayouts size above, or slots come back missing or out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per include, matching localFieldId 0 to
        // 2 in onFieldChange; the casts follow the parent constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 3
            , (com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutBinding) bindings[4]
            , (com.calbedor.filerecovery.datarecovery.databinding.FeatureLayoutBinding) bindings[5]
            , (com.calbedor.filerecovery.datarecovery.databinding.HeaderWithFilterLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.featureFooter);
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag the layout used to locate this view during mapBindings; it is not needed
        // once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a later bind call returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, so bit 3 alone marks a full refresh and replaces the
     * all-ones start value; each include is then invalidated and one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        emptyLayout.invalidateAll();
        featureFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flags are nonzero or any include still has work, checking
     * header, empty, then feature and stopping at the first hit.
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
        if (featureFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to each include so all parts of the screen follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        featureFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 are the header, empty and feature includes; any other id returns
     * false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.calbedor.filerecovery.datarecovery.databinding.HeaderWithFilterLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFeatureFooter((com.calbedor.filerecovery.datarecovery.databinding.FeatureLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets a bit, here 0x1; any other field id returns false,
     * so that change does not dirty this binding.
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
    private boolean onChangeEmptyLayout(com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeatureFooter(com.calbedor.filerecovery.datarecovery.databinding.FeatureLayoutBinding FeatureFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the includes run, so a change that arrives mid-pass sets a fresh
     * bit for the next pass; nothing here reads which bit was set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(featureFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): featureFooter
        flag 3 (0x8L): null
    flag mapping end*/
}
