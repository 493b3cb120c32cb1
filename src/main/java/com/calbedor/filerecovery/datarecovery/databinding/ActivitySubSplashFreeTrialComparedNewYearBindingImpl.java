/*
 * Binds a layout whose root is a RelativeLayout, looking up fifteen id-bearing child views once at
 * construction and handing them to the parent class constructor. The public constructor asks
 * mapBindings to walk the view tree into a 16-slot array. Slot 0 holds the root and slots 1 to 15
 * are filled through the id table below. The private constructor then casts each slot to its view
 * type. The layout has no variables or observed fields, so a rebind only clears the single dirty
 * flag.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubSplashFreeTrialComparedNewYearBindingImpl extends ActivitySubSplashFreeTrialComparedNewYearBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131296389, 1);
        sViewsWithIds.put(2131296639, 2);
        sViewsWithIds.put(2131296489, 3);
        sViewsWithIds.put(2131296994, 4);
        sViewsWithIds.put(2131297033, 5);
        sViewsWithIds.put(2131296635, 6);
        sViewsWithIds.put(2131296421, 7);
        sViewsWithIds.put(2131296985, 8);
        sViewsWithIds.put(2131296458, 9);
        sViewsWithIds.put(2131296988, 10);
        sViewsWithIds.put(2131296584, 11);
        sViewsWithIds.put(2131296981, 12);
        sViewsWithIds.put(2131296417, 13);
        sViewsWithIds.put(2131296674, 14);
        sViewsWithIds.put(2131297017, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivitySubSplashFreeTrialComparedNewYearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is one slot for the root plus the fifteen table slots; a table entry with index
        // 16 would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySubSplashFreeTrialComparedNewYearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange never
        // reacting. Each cast must match the view's actual type or construction throws
        // ClassCastException. For example, id 2131296389 is mapped to slot 1, which becomes the
        // first RippleView argument.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[13]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (jp.hamcheesedev.outlinedtextview.CompatOutlinedTextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests a rebind, so a first pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough because there is one flag and nothing else to
                // invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no expressions to evaluate against the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
