/*
 * Binds the inflated photo filter layout to the FragmentPhotoFilterBinding fields. A static
 * id-to-slot table drives mapBindings, which fills a 30-element array. The private constructor
 * passes 29 slots to the superclass and keeps slot 0 as the root LinearLayout. With no variables
 * or expressions, the dirty mask only records whether a rebind is pending: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPhotoFilterBindingImpl extends FragmentPhotoFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means this layout includes no other layouts.
        sIncludes = null;
        // 29 ids map to slots 1 through 29 and slot 0 is left for the root, which is why the array
        // size below is 30. The first six ids and their slots are the same as in
        // FragmentAudioFilterBindingImpl.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296574, 1);
        sViewsWithIds.put(2131296389, 2);
        sViewsWithIds.put(2131297011, 3);
        sViewsWithIds.put(2131296579, 4);
        sViewsWithIds.put(2131296560, 5);
        sViewsWithIds.put(2131297026, 6);
        sViewsWithIds.put(2131296408, 7);
        sViewsWithIds.put(2131296654, 8);
        sViewsWithIds.put(2131296407, 9);
        sViewsWithIds.put(2131296653, 10);
        sViewsWithIds.put(2131296413, 11);
        sViewsWithIds.put(2131296659, 12);
        sViewsWithIds.put(2131296403, 13);
        sViewsWithIds.put(2131296650, 14);
        sViewsWithIds.put(2131296406, 15);
        sViewsWithIds.put(2131296652, 16);
        sViewsWithIds.put(2131296414, 17);
        sViewsWithIds.put(2131296660, 18);
        sViewsWithIds.put(2131296404, 19);
        sViewsWithIds.put(2131296651, 20);
        sViewsWithIds.put(2131297007, 21);
        sViewsWithIds.put(2131297012, 22);
        sViewsWithIds.put(2131296405, 23);
        sViewsWithIds.put(2131297008, 24);
        sViewsWithIds.put(2131297013, 25);
        sViewsWithIds.put(2131296415, 26);
        sViewsWithIds.put(2131297009, 27);
        sViewsWithIds.put(2131296435, 28);
        sViewsWithIds.put(2131296399, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPhotoFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 is one more than the highest slot, 29; a smaller array would have no place
        // for the views in the top slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentPhotoFilterBinding's field order, not slot order: btnClose gets
        // bindings[2], btnFilter gets bindings[29] and btnFilterBMG gets bindings[13]. If a view
        // moves to another slot in the table, its cast here must change too. The 0 declares no
        // observable local fields.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[29]
            , (com.andexert.library.RippleView) bindings[13]
            , (com.andexert.library.RippleView) bindings[19]
            , (com.andexert.library.RippleView) bindings[23]
            , (com.andexert.library.RippleView) bindings[15]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[17]
            , (com.andexert.library.RippleView) bindings[26]
            , (com.andexert.library.RippleView) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined, so it stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidation.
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
        // With no local fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the mask is the whole execution step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
