/*
 * Concrete binding for dialog_folder. mapBindings turns the inflated tree into an array indexed by
 * the slots set up in the static block, and the constructor passes those entries to
 * DialogFolderBinding. Invalidation, lifecycle ownership and execution are all forwarded to the
 * two included bindings. Nothing here binds a variable or an expression, so the dirty flags record
 * only that a pass is pending: 0x1 marks a header change, 0x2 an empty-layout change and 0x4 a
 * full invalidation. executeBindings clears them and runs the included bindings.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.BR;
import com.calbedor.filerecovery.datarecovery.R;

public class DialogFolderBindingImpl extends DialogFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots, matching the 11 given to mapBindings: index 0 is the root RelativeLayout
        // and index 1 a LinearLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Puts the header_with_button_back include under the view at index 0 and stores its
        // binding at index 2; the next call puts empty_layout_center under index 1 with its
        // binding at index 3.
        sIncludes.setIncludes(0, 
            new String[] {"header_with_button_back"},
            new int[] {2},
            new int[] {R.layout.header_with_button_back});
        sIncludes.setIncludes(1, 
            new String[] {"empty_layout_center"},
            new int[] {3},
            new int[] {R.layout.empty_layout_center});
        // Maps each view with an id to its array index; the constructor reads the same indices,
        // for example R.id.rv_file maps to 7 and becomes rvFile.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_select_storage, 4);
        sViewsWithIds.put(R.id.spinner_storage, 5);
        sViewsWithIds.put(R.id.rv_breadcrumb, 6);
        sViewsWithIds.put(R.id.rv_file, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.footer_layout, 9);
        sViewsWithIds.put(R.id.btn_yes, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Kept only so its tag can be cleared; it has no public field.
     */
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Starts with all bits set; invalidateAll in the constructor then narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.andexert.library.RippleView) bindings[4]
            , (com.andexert.library.RippleView) bindings[10]
            , (com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutCenterBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (Spinner) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the view carried from the layout once it has been located, since only the
        // root keeps a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each included binding to this one as its container, so the nested bindings are
        // treated as part of this binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.headerLayout);
        // Tags the root so that a later bind on the same view can find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any single-include bits, because 0x4
                // already means everything must be redone.
                mDirtyFlags = 0x4L;
        }
        // Cascades so the included layouts rebind along with this one.
        headerLayout.invalidateAll();
        emptyLayout.invalidateAll();
        // Schedules a binding pass, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts even when this binding's own flags are
        // clear.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header and slot 1 the empty-state binding; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.calbedor.filerecovery.datarecovery.databinding.EmptyLayoutCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.calbedor.filerecovery.datarecovery.databinding.HeaderWithButtonBackBinding HeaderLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the header bit; any other field id is ignored
        // and returns false.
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sets the owner on this binding first, then hands it to both included bindings, so all
        // three observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included bindings run, so
            // hasPendingBindings reads false for this binding during the pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(emptyLayout);
    }
}
