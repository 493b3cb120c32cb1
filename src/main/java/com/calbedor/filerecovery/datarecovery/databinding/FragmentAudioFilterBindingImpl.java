/*
 * Binds the inflated audio filter layout to the FragmentAudioFilterBinding fields. A static table
 * gives each view that has an id a slot, and mapBindings fills a 26-element array from the root
 * view. The private constructor hands 25 of those slots to the superclass and keeps slot 0 as the
 * root LinearLayout. The layout has no variables or expressions, so a rebind only moves
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAudioFilterBindingImpl extends FragmentAudioFilterBinding {

    /**
     * Null means the layout includes no other layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array. Slots 1 through 25 are
        // used and slot 0 is left for the root, so the size passed to mapBindings must stay one
        // more than the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296574, 1);
        sViewsWithIds.put(2131296389, 2);
        sViewsWithIds.put(2131297011, 3);
        sViewsWithIds.put(2131296579, 4);
        sViewsWithIds.put(2131296560, 5);
        sViewsWithIds.put(2131297026, 6);
        sViewsWithIds.put(2131296411, 7);
        sViewsWithIds.put(2131296657, 8);
        sViewsWithIds.put(2131296416, 9);
        sViewsWithIds.put(2131296661, 10);
        sViewsWithIds.put(2131296409, 11);
        sViewsWithIds.put(2131296655, 12);
        sViewsWithIds.put(2131296401, 13);
        sViewsWithIds.put(2131296648, 14);
        sViewsWithIds.put(2131296404, 15);
        sViewsWithIds.put(2131296651, 16);
        sViewsWithIds.put(2131297007, 17);
        sViewsWithIds.put(2131297012, 18);
        sViewsWithIds.put(2131296405, 19);
        sViewsWithIds.put(2131297008, 20);
        sViewsWithIds.put(2131297013, 21);
        sViewsWithIds.put(2131296415, 22);
        sViewsWithIds.put(2131297009, 23);
        sViewsWithIds.put(2131296435, 24);
        sViewsWithIds.put(2131296399, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAudioFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 covers slot 0 plus the 25 mapped slots; a smaller array would leave mapped
        // views with no place to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAudioFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // view passed is bindings[2] and the second is bindings[25]. If a view moves to another
        // slot in sViewsWithIds, its cast here must change too. The 0 declares no observable local
        // fields.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[25]
            , (com.andexert.library.RippleView) bindings[13]
            , (com.andexert.library.RippleView) bindings[15]
            , (com.andexert.library.RippleView) bindings[19]
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[22]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and requests a rebind, so the first pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag in the mapping below, so 0x1 is the full dirty set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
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
            // With no expressions to evaluate, executing the bindings only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
