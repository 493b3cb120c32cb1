/*
 * Binds the activity_duplicate_file layout. Construction maps the view tree into twelve slots,
 * keeps the typed views, registers the header and empty-state includes as child bindings and
 * forces a full rebind. The layout evaluates no expressions of its own, so execute, invalidate and
 * lifecycle calls are forwarded to both includes, while mDirtyFlags only records what is stale. In
 * mDirtyFlags, bit 1 means the header changed, 2 the empty layout changed and 4 full invalidation.
 * Every read and write of the flags holds the instance lock.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public class ActivityDuplicateFileBindingImpl extends ActivityDuplicateFileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    static {
        // Slots are 0 root, 1 and 2 containers, 3 header include, 4 empty include, and 5 to 11 the
        // views mapped by id below. The header sits under slot 0 and the empty layout under slot
        // 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"header_with_select_all_layout"}, new int[]{3}, new int[]{R.layout.header_with_select_all_layout});
        sIncludes.setIncludes(2, new String[]{"empty_layout"}, new int[]{4}, new int[]{R.layout.empty_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.native_ads_layout, 5);
        sViewsWithIds.put(R.id.rv_duplicate, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.btn_remove_duplicate, 8);
        sViewsWithIds.put(R.id.iv_remove_duplicate, 9);
        sViewsWithIds.put(R.id.tv_remove_duplicate_title, 10);
        sViewsWithIds.put(R.id.tv_remove_duplicate_desc, 11);
    }

    public ActivityDuplicateFileBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Only change id 0 marks the empty layout dirty with bit 2; other ids return false.
     */
    private boolean onChangeEmptyLayout(EmptyLayoutBinding emptyLayoutBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule for the header, using bit 1.
     */
    private boolean onChangeHeaderLayout(HeaderWithSelectAllLayoutBinding headerWithSelectAllLayoutBinding, int i) {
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
        // Resets the flags under the lock, then both includes flush their own pending work, header
        // first.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending if any local bit is set or either include has work; a pending header
        // skips the empty-layout check.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with bit 4, then invalidates both includes before scheduling
            // a single rebind.
            this.mDirtyFlags = 4;
        }
        this.headerLayout.invalidateAll();
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the header and field 1 the empty layout. For example, change id 0 reported
        // for field 1 sets bit 2, and any field above 1 is ignored.
        if (i == 0) {
            return onChangeHeaderLayout((HeaderWithSelectAllLayoutBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeEmptyLayout((EmptyLayoutBinding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Stores nothing and reports true for every variable id.
        return true;
    }

    private ActivityDuplicateFileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the count of observed fields, one per include. Slot 11 goes to the description
        // and slot 10 to the title, matching the superclass parameter order.
        super(dataBindingComponent, view, 2, (RippleView) objArr[8], (EmptyLayoutBinding) objArr[4], (HeaderWithSelectAllLayoutBinding) objArr[3], (AppCompatImageView) objArr[9], (CardView) objArr[5], (ProgressBar) objArr[7], (RecyclerView) objArr[6], (TextView) objArr[11], (TextView) objArr[10]);
        // -1 marks all bits dirty until invalidateAll below narrows them to bit 4.
        this.mDirtyFlags = -1;
        // Registers each include as a child so its changes reach onFieldChange.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.headerLayout);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        RelativeLayout relativeLayout2 = (RelativeLayout) objArr[1];
        this.mboundView1 = relativeLayout2;
        relativeLayout2.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[2];
        this.mboundView2 = linearLayout;
        // Clears the tag on each container view once it is held.
        linearLayout.setTag(null);
        // Links the root view to this binding, then schedules the first full rebind.
        setRootTag(view);
        invalidateAll();
    }
}
