/*
 * Builds the settings screen binding by locating each view in the inflated tree once, then uses a
 * bit mask to track whether a rebind is due. mapBindings fills a 21-slot array: slot 0 is the root
 * RelativeLayout, slot 1 the included header binding, and slots 2 to 20 the views keyed in
 * sViewsWithIds. The private constructor hands those slots to the parent's fields. Invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to the header binding so the two
 * stay in step. Only header changes reported as BR._all mark this binding dirty.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument equals the size of the bindings array. setIncludes(0, ...) says the view in
        // slot 0 holds one include, whose binding is stored in slot 1 and built from the
        // header_with_button_back layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"header_with_button_back"},
            new int[] {1},
            new int[] {com.calbedor.filerecovery.datarecovery.R.layout.header_with_button_back});
        // Each key is matched by mapBindings against the tree, and its value is the slot the
        // matched view lands in. For example, the first entry goes to slot 2, which the
        // constructor passes on as btnUpgradePremium.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296454, 2);
        sViewsWithIds.put(2131296698, 3);
        sViewsWithIds.put(2131297038, 4);
        sViewsWithIds.put(2131296453, 5);
        sViewsWithIds.put(2131296697, 6);
        sViewsWithIds.put(2131297034, 7);
        sViewsWithIds.put(2131296979, 8);
        sViewsWithIds.put(2131296431, 9);
        sViewsWithIds.put(2131296683, 10);
        sViewsWithIds.put(2131297021, 11);
        sViewsWithIds.put(2131296425, 12);
        sViewsWithIds.put(2131296677, 13);
        sViewsWithIds.put(2131297019, 14);
        sViewsWithIds.put(2131296444, 15);
        sViewsWithIds.put(2131296692, 16);
        sViewsWithIds.put(2131297024, 17);
        sViewsWithIds.put(2131296391, 18);
        sViewsWithIds.put(2131296641, 19);
        sViewsWithIds.put(2131296996, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2, so a
     * fresh binding reports pending work until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must match the count given to IncludedLayouts and be one more than the highest slot
        // read in the private constructor, which is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the header binding, which onFieldChange
        // handles as id 0. Each slot is cast to the type its parent field expects, so a view of a
        // different type in a slot fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (com.andexert.library.RippleView) bindings[18]
            , (com.andexert.library.RippleView) bindings[12]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[15]
            , (com.andexert.library.RippleView) bindings[5]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root view's tag is cleared once mapBindings has read the tree.
        this.mboundView0.setTag(null);
        // Links the header binding to this one as its container, before the first invalidateAll
        // schedules a rebind.
        setContainedBinding(this.headerLayout);
        // Records this binding on the root view so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops the header bit. The header is invalidated
                // on its own just below, so its pending state is kept there.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so the header's own locking never nests inside this
        // binding's lock.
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
        // Pending work in the header counts as pending here, so anyone waiting on this binding
        // also waits for the header.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is stored, so the call reports true without
        // touching any view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings observe with one lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id falls through to false, meaning no change was
        // recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding HeaderLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to any
        // single header field returns false and leaves the mask unchanged.
        if (fieldId == com.calbedor.filerecovery.datarecovery.BR._all) {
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
            // The mask is cleared before the header runs, so a change reported while it executes
            // sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        // No view on this screen is written here; the only work is running the header's pending
        // bindings.
        executeBindingsOn(headerLayout);
    }
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
