/*
 * Exposes the views of the fragment_photo_filter layout as public final fields: twelve RippleView
 * buttons, one edit text, two relative layouts, seven image views and seven text views. The
 * constructor fills them once, and a subclass must pass the views in its parameter order. Static
 * inflate overloads build the view tree from R.layout.fragment_photo_filter, and bind wraps an
 * existing view. The shorter overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones, which do the work.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class FragmentPhotoFilterBinding extends ViewDataBinding {
    /**
     * All 29 fields are declared in case-sensitive name order, and the constructor takes them in
     * the same order.
     */
    @NonNull
    public final RippleView btnClose;

    @NonNull
    public final RippleView btnFilter;

    @NonNull
    public final RippleView btnFilterBMG;

    @NonNull
    public final RippleView btnFilterDate;

    @NonNull
    public final RippleView btnFilterFrom;

    @NonNull
    public final RippleView btnFilterGIF;

    @NonNull
    public final RippleView btnFilterJPEG;

    @NonNull
    public final RippleView btnFilterJPG;

    @NonNull
    public final RippleView btnFilterPNG;

    @NonNull
    public final RippleView btnFilterTIF;

    @NonNull
    public final RippleView btnFilterTo;

    @NonNull
    public final RippleView btnReset;

    @NonNull
    public final AppCompatEditText edCompareValue;

    @NonNull
    public final RelativeLayout featureFooter;

    @NonNull
    public final RelativeLayout filterSizeLayout;

    /**
     * The seven image fields share their suffixes (BMG, Date, GIF, JPEG, JPG, PNG, TIF) with seven
     * of the RippleView fields. btnClose, btnFilter, btnFilterFrom, btnFilterTo and btnReset have
     * no matching image field.
     */
    @NonNull
    public final AppCompatImageView ivFilterBMG;

    @NonNull
    public final AppCompatImageView ivFilterDate;

    @NonNull
    public final AppCompatImageView ivFilterGIF;

    @NonNull
    public final AppCompatImageView ivFilterJPEG;

    @NonNull
    public final AppCompatImageView ivFilterJPG;

    @NonNull
    public final AppCompatImageView ivFilterPNG;

    @NonNull
    public final AppCompatImageView ivFilterTIF;

    @NonNull
    public final TextView tvFilterDate;

    @NonNull
    public final TextView tvFilterFrom;

    @NonNull
    public final TextView tvFilterTo;

    @NonNull
    public final TextView tvLabelFilterSize;

    @NonNull
    public final TextView tvLabelFrom;

    @NonNull
    public final TextView tvLabelTo;

    @NonNull
    public final TextView tvSizeUnit;

    /**
     * Each argument goes into the field of the same name. Swapping two arguments of the same type,
     * such as two RippleViews, still compiles but stores the wrong view in each field.
     */
    public FragmentPhotoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RippleView btnClose, RippleView btnFilter, RippleView btnFilterBMG,
        RippleView btnFilterDate, RippleView btnFilterFrom, RippleView btnFilterGIF,
        RippleView btnFilterJPEG, RippleView btnFilterJPG, RippleView btnFilterPNG,
        RippleView btnFilterTIF, RippleView btnFilterTo, RippleView btnReset,
        AppCompatEditText edCompareValue, RelativeLayout featureFooter,
        RelativeLayout filterSizeLayout, AppCompatImageView ivFilterBMG,
        AppCompatImageView ivFilterDate, AppCompatImageView ivFilterGIF,
        AppCompatImageView ivFilterJPEG, AppCompatImageView ivFilterJPG,
        AppCompatImageView ivFilterPNG, AppCompatImageView ivFilterTIF, TextView tvFilterDate,
        TextView tvFilterFrom, TextView tvFilterTo, TextView tvLabelFilterSize, TextView tvLabelFrom,
        TextView tvLabelTo, TextView tvSizeUnit) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to track;
        // FragmentPhotoFilterBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFilter = btnFilter;
        this.btnFilterBMG = btnFilterBMG;
        this.btnFilterDate = btnFilterDate;
        this.btnFilterFrom = btnFilterFrom;
        this.btnFilterGIF = btnFilterGIF;
        this.btnFilterJPEG = btnFilterJPEG;
        this.btnFilterJPG = btnFilterJPG;
        this.btnFilterPNG = btnFilterPNG;
        this.btnFilterTIF = btnFilterTIF;
        this.btnFilterTo = btnFilterTo;
        this.btnReset = btnReset;
        this.edCompareValue = edCompareValue;
        this.featureFooter = featureFooter;
        this.filterSizeLayout = filterSizeLayout;
        this.ivFilterBMG = ivFilterBMG;
        this.ivFilterDate = ivFilterDate;
        this.ivFilterGIF = ivFilterGIF;
        this.ivFilterJPEG = ivFilterJPEG;
        this.ivFilterJPG = ivFilterJPG;
        this.ivFilterPNG = ivFilterPNG;
        this.ivFilterTIF = ivFilterTIF;
        this.tvFilterDate = tvFilterDate;
        this.tvFilterFrom = tvFilterFrom;
        this.tvFilterTo = tvFilterTo;
        this.tvLabelFilterSize = tvLabelFilterSize;
        this.tvLabelFrom = tvLabelFrom;
        this.tvLabelTo = tvLabelTo;
        this.tvSizeUnit = tvSizeUnit;
    }

    @NonNull
    public static FragmentPhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhotoFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and forwards to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_photo_filter and returns its binding; attachToRoot
        // decides whether the view is added to root.
        return ViewDataBinding.<FragmentPhotoFilterBinding>inflateInternal(inflater, R.layout.fragment_photo_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false leaves the returned root view without a parent.
        return ViewDataBinding.<FragmentPhotoFilterBinding>inflateInternal(inflater, R.layout.fragment_photo_filter, null, false, component);
    }

    public static FragmentPhotoFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view belongs to, and the result is
        // cast to this type.
        return (FragmentPhotoFilterBinding)bind(component, view, R.layout.fragment_photo_filter);
    }
}
