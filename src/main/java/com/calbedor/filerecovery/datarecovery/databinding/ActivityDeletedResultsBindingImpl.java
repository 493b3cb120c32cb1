/*
 * Binds the activity_deleted_results layout. On construction it maps the inflated tree into a
 * five-slot array, keeps the typed views, registers the included header as a child binding and
 * marks everything dirty. The layout evaluates no expressions of its own. Binding work therefore
 * means clearing dirty flags and forwarding execute, invalidate and lifecycle calls to the header.
 * A header change sets bit 1 in mDirtyFlags and full invalidation sets bit 2, and each access to
 * the flags holds the instance lock.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calbedor.filerecovery.datarecovery.R;

public class ActivityDeletedResultsBindingImpl extends ActivityDeletedResultsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    static {
        // Slots are 0 root, 1 inner RelativeLayout, 2 header include, 3 status text and 4 ad card;
        // the include is declared as a child of slot 0.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"header_with_button_back"}, new int[]{2}, new int[]{R.layout.header_with_button_back});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.native_ads_layout, 4);
    }

    public ActivityDeletedResultsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private boolean onChangeHeaderLayout(HeaderWithButtonBackBinding headerWithButtonBackBinding, int i) {
        // Only change id 0 from the header counts; any other id is reported as unhandled.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing here is bound locally, so executing means resetting the flags and then
            // flushing the header's own pending bindings.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when a local flag is set or the header itself still has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-invalidation bit 2 instead of OR-ing it in,
            // then invalidates the header before scheduling a rebind.
            this.mDirtyFlags = 2;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the header registered through setContainedBinding; other ids are not
        // observed.
        if (i != 0) {
            return false;
        }
        return onChangeHeaderLayout((HeaderWithButtonBackBinding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner, so both follow one lifecycle.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Stores nothing and reports true for every variable id.
        return true;
    }

    private ActivityDeletedResultsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Pulls the typed views out of their mapped slots; the 1 is the single observed field, the
        // header.
        super(dataBindingComponent, view, 1, (HeaderWithButtonBackBinding) objArr[2], (CardView) objArr[4], (TextView) objArr[3]);
        // -1 sets every bit until invalidateAll below narrows the flags to bit 2.
        this.mDirtyFlags = -1;
        setContainedBinding(this.headerLayout);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Clears the tag on each container view once it is held.
        relativeLayout.setTag(null);
        RelativeLayout relativeLayout2 = (RelativeLayout) objArr[1];
        this.mboundView1 = relativeLayout2;
        relativeLayout2.setTag(null);
        // Links the root view to this binding, then schedules the first full rebind.
        setRootTag(view);
        invalidateAll();
    }
}
