/*
 * Implements the history screen binding: mapBindings sorts the inflated tree into thirteen slots,
 * and the private constructor casts them into the parent's fields and links the two includes.
 * Invalidation, pending checks, lifecycle and execution are forwarded to the header and the
 * feature footer. mDirtyFlags only tracks which include changed or that a full refresh is due,
 * because the layout has no variables.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.BR;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are root containers, 2 and 3 are the includes placed inside slot 0, and 4
        // to 12 are views found by id; the 13 passed to mapBindings must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"header_with_button_back", "feature_history_layout"},
            new int[] {2, 3},
            new int[] {com.calbedor.filerecovery.datarecovery.R.layout.header_with_button_back,
                com.calbedor.filerecovery.datarecovery.R.layout.feature_history_layout});
        // Each id maps to its slot; for example R.id.tvTabPhoto goes to slot 6, which the
        // constructor passes as tvTabPhoto.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tabLayout, 4);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tabPhoto, 5);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tvTabPhoto, 6);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tabVideo, 7);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tvTabVideo, 8);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tabAudio, 9);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.tvTabAudio, 10);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.native_ads_layout, 11);
        sViewsWithIds.put(com.calbedor.filerecovery.datarecovery.R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts one observed field per include; arguments follow the parent's parameter
        // order, so slot 3 (feature footer) comes before slot 2 (header) and the tab labels arrive
        // as slots 10, 6 and 8.
        super(bindingComponent, root, 2
            , (com.calbedor.filerecovery.datarecovery.databinding.FeatureHistoryLayoutBinding) bindings[3]
            , (com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.andexert.library.RippleView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.andexert.library.RippleView) bindings[5]
            , (com.andexert.library.RippleView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        setContainedBinding(this.featureFooter);
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag the layout used to locate this container during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores the binding on the root view so a later bind call returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the full-refresh bit; assigning it drops bits 0 and 1, and both
                // includes are invalidated on the next lines.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        featureFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's flags are nonzero, then checks the header before the
     * feature footer.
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
        if (featureFooter.hasPendingBindings()) {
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
        // Hands the same owner to both includes so their observed data follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        featureFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header include and 1 the feature footer; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) object, fieldId);
            case 1 :
                return onChangeFeatureFooter((com.calbedor.filerecovery.datarecovery.databinding.FeatureHistoryLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) on the header sets bit 0x1 and reports a change; any other
     * field id returns false.
     */
    private boolean onChangeHeaderLayout(com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule to the footer, using bit 0x2.
     */
    private boolean onChangeFeatureFooter(com.calbedor.filerecovery.datarecovery.databinding.FeatureHistoryLayoutBinding FeatureFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are zeroed before the includes run, so a change raised during their pass leaves a
     * bit set for the next pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(featureFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): featureFooter
        flag 2 (0x4L): null
    flag mapping end*/
}
