/*
 * Maps the ten views of item_file into an ItemFileBinding and tracks whether a rebind is pending.
 * The static table gives each id an array slot for mapBindings to fill. The private constructor
 * casts slots 1 to 9 to the parent's field types and keeps slot 0 as the root. It then tags the
 * root and invalidates. With nothing bound, executeBindings only clears the flag.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

/**
 * Concrete binding of item_file. The layout declares no variables, so a binding pass only clears
 * the dirty flag.
 */
public class ItemFileBindingImpl extends ItemFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id takes the next slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.itemFile, 2);
        sViewsWithIds.put(R.id.ivCart, 3);
        sViewsWithIds.put(R.id.ivIconAudio, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.ivPlayVideo, 6);
        sViewsWithIds.put(R.id.ivSelectFile, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        // Nine ids take slots 1 to 9, so mapBindings is asked for 10. A new id needs a new slot, a
        // higher count and a matching cast.
        sViewsWithIds.put(R.id.tvSize, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is a RelativeLayout and slot 2 a RippleView, then five image views and two text
        // views. This order must match the ItemFileBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.andexert.library.RippleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root carry this binding in place of
        // its earlier tag value.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules a rebind so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since 0 local observable fields were registered and none can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with every bit set, so hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
