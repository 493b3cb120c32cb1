/*
 * Supplies the concrete document filter binding: a static table maps each view id to a slot, and
 * the library's mapBindings fills an array of views by walking the tree against that table. The
 * private constructor hands the slots to the abstract parent and keeps slot 0, the root
 * LinearLayout, for itself. The layout declares no variables and no observed fields, so the
 * dirty-flag cycle only records that a rebind is due and clears the record when the rebind runs.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

public class FragmentDocumentFilterBindingImpl extends FragmentDocumentFilterBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to slot index in the bindings array; slot 0 is not listed because it is taken
     * by the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, this id goes to slot 1, which the constructor casts to RelativeLayout and
        // passes as featureFooter.
        sViewsWithIds.put(2131296597, 1);
        sViewsWithIds.put(2131296390, 2);
        sViewsWithIds.put(2131297097, 3);
        sViewsWithIds.put(2131296603, 4);
        sViewsWithIds.put(2131296577, 5);
        sViewsWithIds.put(2131297109, 6);
        sViewsWithIds.put(2131296419, 7);
        sViewsWithIds.put(2131296704, 8);
        sViewsWithIds.put(2131296408, 9);
        sViewsWithIds.put(2131296694, 10);
        sViewsWithIds.put(2131296409, 11);
        sViewsWithIds.put(2131296695, 12);
        sViewsWithIds.put(2131296425, 13);
        sViewsWithIds.put(2131296710, 14);
        sViewsWithIds.put(2131296421, 15);
        sViewsWithIds.put(2131296706, 16);
        sViewsWithIds.put(2131296428, 17);
        sViewsWithIds.put(2131296712, 18);
        sViewsWithIds.put(2131296410, 19);
        sViewsWithIds.put(2131296696, 20);
        sViewsWithIds.put(2131297092, 21);
        sViewsWithIds.put(2131297098, 22);
        sViewsWithIds.put(2131296411, 23);
        sViewsWithIds.put(2131297093, 24);
        sViewsWithIds.put(2131297099, 25);
        sViewsWithIds.put(2131296426, 26);
        sViewsWithIds.put(2131297094, 27);
        sViewsWithIds.put(2131296451, 28);
        sViewsWithIds.put(2131296401, 29);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentDocumentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots means the root at index 0 plus the twenty-nine ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; btnClose comes from slot
        // 2, for instance, while btnFilter comes from slot 29.
        super(bindingComponent, root, 0
            , (RippleView) bindings[2]
            , (RippleView) bindings[29]
            , (RippleView) bindings[9]
            , (RippleView) bindings[11]
            , (RippleView) bindings[19]
            , (RippleView) bindings[23]
            , (RippleView) bindings[7]
            , (RippleView) bindings[15]
            , (RippleView) bindings[13]
            , (RippleView) bindings[26]
            , (RippleView) bindings[17]
            , (RippleView) bindings[28]
            , (AppCompatEditText) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[3]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears any tag on the root layout view before setRootTag stores this binding on the root
        // view, so the library can later find the binding from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because no variable or field needs its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as this class holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so there is no change for this method to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there are no expressions whose values would be written to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
