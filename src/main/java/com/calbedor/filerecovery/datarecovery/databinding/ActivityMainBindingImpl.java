/*
 * Connects the activity_main layout to its binding. A static table names one included header
 * layout and the slots for the other views. mapBindings resolves the view tree into a 39-element
 * array, and the constructor casts each slot to its widget type and passes it to the
 * ActivityMainBinding superclass. The only bound data is the included header binding. A header
 * change sets a dirty bit under a lock on this object, requestRebind schedules a pass, and
 * executeBindings clears the bits and runs the header's own bindings.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.BR;
import com.calbedor.filerecovery.datarecovery.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that slot 0, the root, contains the header_main_layout include, whose binding
        // goes into slot 2. The size 39 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"header_main_layout"},
            new int[] {2},
            new int[] {R.layout.header_main_layout});
        // Pairs each key with a bindings-array slot from 3 to 38. For example, the nativeAdsLayout
        // entry puts that view in slot 6, which the constructor later casts to CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296437, 3);
        sViewsWithIds.put(2131296668, 4);
        sViewsWithIds.put(2131296998, 5);
        sViewsWithIds.put(R.id.nativeAdsLayout, 6);
        sViewsWithIds.put(2131296419, 7);
        sViewsWithIds.put(2131296671, 8);
        sViewsWithIds.put(2131296827, 9);
        sViewsWithIds.put(2131297027, 10);
        sViewsWithIds.put(2131296436, 11);
        sViewsWithIds.put(2131296686, 12);
        sViewsWithIds.put(2131296830, 13);
        sViewsWithIds.put(2131297028, 14);
        sViewsWithIds.put(2131296388, 15);
        sViewsWithIds.put(2131296638, 16);
        sViewsWithIds.put(2131296373, 17);
        sViewsWithIds.put(2131297002, 18);
        sViewsWithIds.put(2131297020, 19);
        sViewsWithIds.put(2131296829, 20);
        sViewsWithIds.put(2131296828, 21);
        sViewsWithIds.put(2131296423, 22);
        sViewsWithIds.put(2131296675, 23);
        sViewsWithIds.put(2131296386, 24);
        sViewsWithIds.put(2131296634, 25);
        sViewsWithIds.put(2131296455, 26);
        sViewsWithIds.put(2131296699, 27);
        sViewsWithIds.put(2131296433, 28);
        sViewsWithIds.put(2131296685, 29);
        sViewsWithIds.put(2131297023, 30);
        sViewsWithIds.put(2131296449, 31);
        sViewsWithIds.put(2131296694, 32);
        sViewsWithIds.put(2131296418, 33);
        sViewsWithIds.put(2131296665, 34);
        sViewsWithIds.put(2131296432, 35);
        sViewsWithIds.put(2131296684, 36);
        sViewsWithIds.put(2131296452, 37);
        sViewsWithIds.put(2131296696, 38);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1 are the two RelativeLayouts kept below, slot 2 is the header binding, and
        // slots 3 to 38 come from sViewsWithIds, which makes 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single case, id 0, in
        // onFieldChange. The casts must follow the superclass constructor's parameter order, which
        // is why the slot numbers are out of sequence.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (com.andexert.library.RippleView) bindings[24]
            , (com.andexert.library.RippleView) bindings[15]
            , (com.andexert.library.RippleView) bindings[33]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[22]
            , (com.andexert.library.RippleView) bindings[35]
            , (com.andexert.library.RippleView) bindings[28]
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[31]
            , (com.andexert.library.RippleView) bindings[37]
            , (com.andexert.library.RippleView) bindings[26]
            , (com.calbedor.filerecovery.datarecovery.databinding.HeaderMainLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar) bindings[9]
            , (com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar) bindings[21]
            , (android.widget.ProgressBar) bindings[20]
            , (com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Links the included header binding to this binding as its container.
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used for binding lookup, now that this view has been resolved
        // into a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for the same root
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 is the invalidate-all bit in the flag mapping. The
                // constructor's call here replaces the field's all-ones starting value. The header
                // is invalidated separately on the next line so that its own bindings also run.
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use. Any nonzero value, including
            // the 0x1 a header change sets, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts pending work in the included header, so the layout is reported as a whole.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the header binding so both bindings observe the same lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the header binding, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.calbedor.filerecovery.datarecovery.databinding.HeaderMainLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.calbedor.filerecovery.datarecovery.databinding.HeaderMainLayoutBinding HeaderLayout, int fieldId) {
        // Only a change reported as BR._all sets the header bit 0x1 and returns true. Any other
        // fieldId leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags inside the lock before doing any work. A change that arrives during
            // the pass then sets a bit that a later pass will see.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings; this layout binds no expressions of its own.
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
