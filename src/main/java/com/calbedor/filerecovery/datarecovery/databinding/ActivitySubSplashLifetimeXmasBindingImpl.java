/*
 * Concrete binding for activity_sub_splash_lifetime_xmas that finds the layout's 23 id-tagged
 * views plus its root in one pass and hands them to the abstract parent. The static table
 * sViewsWithIds maps each view id to a slot in an array. mapBindings fills that array by walking
 * the view tree, and the private constructor casts each slot to its field. The layout has no
 * variables or expressions, so the dirty-flag cycle of invalidateAll, then requestRebind, then
 * executeBindings only sets and clears mDirtyFlags.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

@SuppressWarnings("unchecked")
public class ActivitySubSplashLifetimeXmasBindingImpl extends ActivitySubSplashLifetimeXmasBinding  {

    /**
     * No included layouts exist, so sIncludes stays null and mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index. Slot 0 is left for the root, so the ids take slots 1 to 23.
        // For example, R.id.btnClose goes to slot 2, and the constructor then reads bindings[2] as
        // btnClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.closeLayout, 4);
        sViewsWithIds.put(R.id.tvClose, 5);
        sViewsWithIds.put(R.id.pickerScrollView, 6);
        sViewsWithIds.put(R.id.tvButtonFreeTrialDesc, 7);
        sViewsWithIds.put(R.id.btnFreeTrial, 8);
        sViewsWithIds.put(R.id.tvButtonFreeTrialLabel, 9);
        sViewsWithIds.put(R.id.ivFreeTrialCheck, 10);
        sViewsWithIds.put(R.id.btnMonthly, 11);
        sViewsWithIds.put(R.id.tvButtonMonthlyLabel, 12);
        sViewsWithIds.put(R.id.tvButtonMonthlyDesc, 13);
        sViewsWithIds.put(R.id.ivMonthlyCheck, 14);
        sViewsWithIds.put(R.id.btnLifetime, 15);
        sViewsWithIds.put(R.id.tvButtonLifetimeLabel, 16);
        sViewsWithIds.put(R.id.tvButtonLifetimeDesc, 17);
        sViewsWithIds.put(R.id.ivLifetimeCheck, 18);
        sViewsWithIds.put(R.id.tvPolicyDesc, 19);
        sViewsWithIds.put(R.id.footerLayout, 20);
        sViewsWithIds.put(R.id.btnSubscribe, 21);
        sViewsWithIds.put(R.id.ivMove, 22);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 23);
    }
    /**
     * The root RelativeLayout from slot 0. It has no id entry in the table and is kept privately
     * rather than exposed as a field.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySubSplashLifetimeXmasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 24 is the array size: the root slot plus the 23 mapped ids. Adding a view to
        // the table without raising it would put an index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySubSplashLifetimeXmasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange, which watches nothing. Each cast must
        // match the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[8]
            , (com.andexert.library.RippleView) bindings[15]
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[23]
            , (com.andexert.library.RippleView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root, where a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. With no expressions, the pending pass
        // only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit. Any nonzero value makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock used by invalidateAll and executeBindings, so a
            // concurrent reset is not missed half-way.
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
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view properties depend on data in this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
