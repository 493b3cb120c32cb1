/*
 * Builds the binding for the photo-recovery subscription offer. mapBindings scans the inflated
 * tree once into a fifteen-slot array, with the root in slot 0 and fourteen id-bearing views after
 * it. The private constructor casts slots 1 to 14 and passes them to the superclass in slot order:
 * four RippleView buttons, one AppCompatImageView and nine TextViews, which cover each plan's
 * label, description and price. Because the layout has no variables, the dirty flag is the whole
 * binding state, set by invalidateAll and cleared by executeBindings.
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
 * Concrete binding of dialog_sub_offer_recover_photo. The layout declares no variables, so a binding pass only clears
 * the dirty flag.
 */
public class DialogSubOfferRecoverPhotoBindingImpl extends DialogSubOfferRecoverPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id takes the next slot.
        sViewsWithIds = new SparseIntArray();
        // The ids are listed alphabetically. The slot numbers, not this order, decide which
        // constructor argument each view becomes.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnMonthly, 2);
        sViewsWithIds.put(R.id.btnWeekly, 3);
        sViewsWithIds.put(R.id.btnYearly, 4);
        sViewsWithIds.put(R.id.ivMove, 5);
        sViewsWithIds.put(R.id.tvButtonMonthlyDesc, 6);
        sViewsWithIds.put(R.id.tvButtonMonthlyLabel, 7);
        sViewsWithIds.put(R.id.tvButtonMonthlyPrice, 8);
        sViewsWithIds.put(R.id.tvButtonWeeklyDesc, 9);
        sViewsWithIds.put(R.id.tvButtonWeeklyLabel, 10);
        // For example, tvButtonWeeklyPrice sits in slot 11, so bindings[11] is cast to TextView
        // and becomes the eleventh view passed to the superclass.
        sViewsWithIds.put(R.id.tvButtonWeeklyPrice, 11);
        sViewsWithIds.put(R.id.tvButtonYearlyDesc, 12);
        sViewsWithIds.put(R.id.tvButtonYearlyLabel, 13);
        sViewsWithIds.put(R.id.tvButtonYearlyPrice, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSubOfferRecoverPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the root slot plus fourteen ids. This count must grow with every id added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogSubOfferRecoverPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
