/*
 * Exposes thirteen views of feature_history_layout as final fields: six RippleView buttons, five
 * AppCompatImageView icons, one TextView and a LinearLayout. The static bind and inflate overloads
 * all reach ViewDataBinding.bind or inflateInternal with R.layout.feature_history_layout. The
 * binding created there locates the views and hands them to the constructor in parameter order.
 * Variants without a component argument delegate with DataBindingUtil.getDefaultComponent(), so
 * only the component overloads use the layout id.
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

public abstract class FeatureHistoryLayoutBinding extends ViewDataBinding {

    /**
     * Each RippleView button except btnDeselectAll has a matching AppCompatImageView field with
     * the same suffix; for example, btnFeatureShare pairs with ivFeatureShare.
     */
    @NonNull
    public final RippleView btnDeselectAll;

    @NonNull
    public final RippleView btnFeatureDelete;

    @NonNull
    public final RippleView btnFeatureMove;

    @NonNull
    public final RippleView btnFeatureRename;

    @NonNull
    public final RippleView btnFeatureShare;

    @NonNull
    public final RippleView btnViewFileSelected;

    /**
     * The subclass fills this from slot 0 of its bindings array, which is the root of the inflated
     * layout.
     */
    @NonNull
    public final LinearLayout contentFeatureFooter;

    @NonNull
    public final AppCompatImageView ivFeatureDelete;

    @NonNull
    public final AppCompatImageView ivFeatureMove;

    @NonNull
    public final AppCompatImageView ivFeatureRename;

    @NonNull
    public final AppCompatImageView ivFeatureShare;

    @NonNull
    public final AppCompatImageView ivViewFileSelected;

    @NonNull
    public final TextView tvCountFileSelected;

    /**
     * Parameters come in name order, not in the subclass's slot order. Several share a type, so
     * swapping two at a call site still compiles but puts views in the wrong fields.
     */
    public FeatureHistoryLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RippleView btnDeselectAll, RippleView btnFeatureDelete,
        RippleView btnFeatureMove, RippleView btnFeatureRename, RippleView btnFeatureShare,
        RippleView btnViewFileSelected, LinearLayout contentFeatureFooter,
        AppCompatImageView ivFeatureDelete, AppCompatImageView ivFeatureMove,
        AppCompatImageView ivFeatureRename, AppCompatImageView ivFeatureShare,
        AppCompatImageView ivViewFileSelected, TextView tvCountFileSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeselectAll = btnDeselectAll;
        this.btnFeatureDelete = btnFeatureDelete;
        this.btnFeatureMove = btnFeatureMove;
        this.btnFeatureRename = btnFeatureRename;
        this.btnFeatureShare = btnFeatureShare;
        this.btnViewFileSelected = btnViewFileSelected;
        this.contentFeatureFooter = contentFeatureFooter;
        this.ivFeatureDelete = ivFeatureDelete;
        this.ivFeatureMove = ivFeatureMove;
        this.ivFeatureRename = ivFeatureRename;
        this.ivFeatureShare = ivFeatureShare;
        this.ivViewFileSelected = ivViewFileSelected;
        this.tvCountFileSelected = tvCountFileSelected;
    }

    public static FeatureHistoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated feature_history_layout, because the helper's result
     * is cast to this type.
     */
    @Deprecated
    public static FeatureHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeatureHistoryLayoutBinding)bind(component, view, R.layout.feature_history_layout);
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the view to root, while false only uses root
     * to build the layout's root layout parameters.
     */
    @NonNull
    public static FeatureHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeatureHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FeatureHistoryLayoutBinding)inflateInternal(inflater, R.layout.feature_history_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FeatureHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeatureHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FeatureHistoryLayoutBinding)inflateInternal(inflater, R.layout.feature_history_layout, null, false, component);
    }
}
