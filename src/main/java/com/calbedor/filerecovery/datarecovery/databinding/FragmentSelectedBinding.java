/*
 * Exposes the views of the fragment_selected layout as final fields: two RippleView buttons, a
 * footer layout, an image view, a recycler view and a count text view. The constructor fills them
 * once. Static inflate overloads build the tree from R.layout.fragment_selected, and bind wraps a
 * view that already exists. The overloads without a component add DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class FragmentSelectedBinding extends ViewDataBinding {
    @NonNull
    public final RippleView btnDeselectAll;

    @NonNull
    public final RippleView btnViewFileSelected;

    @NonNull
    public final RelativeLayout featureFooter;

    @NonNull
    public final AppCompatImageView ivViewFileSelected;

    @NonNull
    public final RecyclerView rvFile;

    @NonNull
    public final TextView tvCountFileSelected;

    /**
     * Each argument is stored in the field of the same name. The two RippleView parameters share a
     * type, so swapping them still compiles but wires the wrong button to each field.
     */
    public FragmentSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RippleView btnDeselectAll, RippleView btnViewFileSelected, RelativeLayout featureFooter,
        AppCompatImageView ivViewFileSelected, RecyclerView rvFile, TextView tvCountFileSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeselectAll = btnDeselectAll;
        this.btnViewFileSelected = btnViewFileSelected;
        this.featureFooter = featureFooter;
        this.ivViewFileSelected = ivViewFileSelected;
        this.rvFile = rvFile;
        this.tvCountFileSelected = tvCountFileSelected;
    }

    @NonNull
    public static FragmentSelectedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the overload that takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_selected; attachToRoot decides whether the new view is
        // added to root.
        return ViewDataBinding.<FragmentSelectedBinding>inflateInternal(inflater, R.layout.fragment_selected, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSelectedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false returns a root view that is not attached to any parent.
        return ViewDataBinding.<FragmentSelectedBinding>inflateInternal(inflater, R.layout.fragment_selected, null, false, component);
    }

    public static FragmentSelectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectedBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view came from, and the result is
        // cast to this type.
        return (FragmentSelectedBinding)bind(component, view, R.layout.fragment_selected);
    }
}
