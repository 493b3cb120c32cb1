/*
 * Gives typed, final references to nine views of feature_layout: four RippleView buttons, three
 * AppCompatImageView icons, a TextView and the LinearLayout filled from the root slot. Callers
 * obtain a binding through the static bind and inflate overloads. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their component-taking twins, which call
 * ViewDataBinding helpers with R.layout.feature_layout and cast the binding they return.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class FeatureLayoutBinding extends ViewDataBinding {

    /**
     * btnDeselectAll is the only button here without an icon field; btnFeatureDelete,
     * btnFeatureRecover and btnViewFileSelected each pair with an iv field of the same suffix.
     */
    @NonNull
    public final RippleView btnDeselectAll;

    @NonNull
    public final RippleView btnFeatureDelete;

    @NonNull
    public final RippleView btnFeatureRecover;

    @NonNull
    public final RippleView btnViewFileSelected;

    @NonNull
    public final LinearLayout contentFeatureFooter;

    @NonNull
    public final AppCompatImageView ivFeatureDelete;

    @NonNull
    public final AppCompatImageView ivFeatureRecover;

    @NonNull
    public final AppCompatImageView ivViewFileSelected;

    @NonNull
    public final TextView tvCountFileSelected;

    /**
     * Arguments are stored as given. The subclass must pass them in this name order even though it
     * reads them from array slots in a different order.
     */
    public FeatureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RippleView btnDeselectAll, RippleView btnFeatureDelete, RippleView btnFeatureRecover,
        RippleView btnViewFileSelected, LinearLayout contentFeatureFooter,
        AppCompatImageView ivFeatureDelete, AppCompatImageView ivFeatureRecover,
        AppCompatImageView ivViewFileSelected, TextView tvCountFileSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeselectAll = btnDeselectAll;
        this.btnFeatureDelete = btnFeatureDelete;
        this.btnFeatureRecover = btnFeatureRecover;
        this.btnViewFileSelected = btnViewFileSelected;
        this.contentFeatureFooter = contentFeatureFooter;
        this.ivFeatureDelete = ivFeatureDelete;
        this.ivFeatureRecover = ivFeatureRecover;
        this.ivViewFileSelected = ivViewFileSelected;
        this.tvCountFileSelected = tvCountFileSelected;
    }

    public static FeatureLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an already inflated feature_layout, because the returned binding is cast
     * to this type.
     */
    @Deprecated
    public static FeatureLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeatureLayoutBinding)bind(component, view, R.layout.feature_layout);
    }

    @NonNull
    public static FeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FeatureLayoutBinding)inflateInternal(inflater, R.layout.feature_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FeatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false. The root is returned detached, and its
     * root-level layout attributes are not turned into layout parameters.
     */
    @NonNull
    @Deprecated
    public static FeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FeatureLayoutBinding)inflateInternal(inflater, R.layout.feature_layout, null, false, component);
    }
}
