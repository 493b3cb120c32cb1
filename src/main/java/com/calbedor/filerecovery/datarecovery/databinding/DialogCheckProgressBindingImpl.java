/*
 * Concrete binding for the check-progress dialog that maps thirteen view ids plus the root
 * LinearLayout into a 14-slot array and passes them to DialogCheckProgressBinding. The public
 * constructor calls mapBindings, then the private one casts each slot to the parent's field type,
 * clears the root tag and registers itself on the root. A single dirty flag is the only binding
 * state, since no variables or observed fields exist. invalidateAll sets the flag and
 * executeBindings clears it.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.R;

public class DialogCheckProgressBindingImpl extends DialogCheckProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, not the field names: tvTitle is slot 1, so it arrives as
        // bindings[1], while slot 0 is kept for the root.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.tvCountRepaired, 3);
        sViewsWithIds.put(R.id.progressBarRepaired, 4);
        sViewsWithIds.put(R.id.tvCountRepairedWithText, 5);
        sViewsWithIds.put(R.id.btnNo, 6);
        sViewsWithIds.put(R.id.btnYes, 7);
        sViewsWithIds.put(R.id.tvWatchAdsDesc, 8);
        sViewsWithIds.put(R.id.tvWatchAdsLabel, 9);
        sViewsWithIds.put(R.id.countDownLoadAds, 10);
        sViewsWithIds.put(R.id.tvCountDownLoadAds, 11);
        sViewsWithIds.put(R.id.progressBarCountDownLoadAds, 12);
        sViewsWithIds.put(R.id.ivMove, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogCheckProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the root plus the thirteen mapped ids, so a new id needs a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogCheckProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so the slots are read out of
        // sequence: bottomLayout is bindings[2] and progressBarCountDownLoadAds is bindings[12].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.andexert.library.RippleView) bindings[6]
            , (com.andexert.library.RippleView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
