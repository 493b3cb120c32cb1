/*
 * Concrete binding for the layout served by ActivitySubSplashLifetimeBinding. A static table maps
 * 23 view ids to slots 1 through 23, and the public constructor has mapBindings walk the root view
 * into a 24-entry array, with slot 0 holding the root. The private constructor casts each slot to
 * its view type and passes it up, then takes the root, tags it and calls invalidateAll. The
 * binding has no variables or observed fields, so the dirty-flag methods only move one long
 * between nonzero and zero under the object's lock.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Not abstract, so this is the class that actually fills the 23 public view fields declared by the
 * parent.
 */
public class ActivitySubSplashLifetimeBindingImpl extends ActivitySubSplashLifetimeBinding {

    /**
     * Null tells mapBindings that no included layouts need their own nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids, and values are indexes into the bindings array that mapBindings returns.
     * Every value from 1 to 23 appears once, which leaves slot 0 for the root and matches the
     * array size of 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, the view under the first key lands in slot 1, and the private constructor
        // casts bindings[1] to AppCompatImageView and passes it as ivBanner.
        sViewsWithIds.put(2131296635, 1);
        sViewsWithIds.put(2131296389, 2);
        sViewsWithIds.put(2131296639, 3);
        sViewsWithIds.put(2131296489, 4);
        sViewsWithIds.put(2131296994, 5);
        sViewsWithIds.put(2131296820, 6);
        sViewsWithIds.put(2131296981, 7);
        sViewsWithIds.put(2131296417, 8);
        sViewsWithIds.put(2131296982, 9);
        sViewsWithIds.put(2131296663, 10);
        sViewsWithIds.put(2131296421, 11);
        sViewsWithIds.put(2131296986, 12);
        sViewsWithIds.put(2131296985, 13);
        sViewsWithIds.put(2131296673, 14);
        sViewsWithIds.put(2131296420, 15);
        sViewsWithIds.put(2131296984, 16);
        sViewsWithIds.put(2131296983, 17);
        sViewsWithIds.put(2131296672, 18);
        sViewsWithIds.put(2131297017, 19);
        sViewsWithIds.put(2131296584, 20);
        sViewsWithIds.put(2131296447, 21);
        sViewsWithIds.put(2131296674, 22);
        sViewsWithIds.put(2131296425, 23);
    }

    /**
     * Pending-rebind bits. Zero means nothing is pending, and all reads and writes happen inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySubSplashLifetimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 is one root slot plus 23 mapped ids. If it were smaller than the largest slot
        // index plus one, mapBindings could not store every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivitySubSplashLifetimeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are read out of order to fit the parent's parameter order. For example,
        // bindings[2] becomes btnClose and bindings[23] becomes btnPrivacyPolicy. Each cast must
        // match the view's real class in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0, (com.andexert.library.RippleView) bindings[2],
                (com.andexert.library.RippleView) bindings[8], (com.andexert.library.RippleView) bindings[15],
                (com.andexert.library.RippleView) bindings[11], (com.andexert.library.RippleView) bindings[23],
                (com.andexert.library.RippleView) bindings[21], (android.widget.RelativeLayout) bindings[4],
                (android.widget.LinearLayout) bindings[20], (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (androidx.appcompat.widget.AppCompatImageView) bindings[18],
                (androidx.appcompat.widget.AppCompatImageView) bindings[14],
                (androidx.appcompat.widget.AppCompatImageView) bindings[22],
                (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[6], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[19]);
        // Starts with every bit set. invalidateAll, three lines down, then narrows the value to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so that a later
        // lookup of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 and schedules a rebind. hasPendingBindings then returns true until
        // executeBindings runs, which sets the flags to 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
