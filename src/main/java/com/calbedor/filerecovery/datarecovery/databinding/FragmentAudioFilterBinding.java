/*
 * Holds typed, final references to twenty-five views of fragment_audio_filter: ten RippleView
 * buttons, five AppCompatImageView icons, seven TextViews, one AppCompatEditText and two
 * RelativeLayouts. The constructor receives every view already located and keeps it. The static
 * bind and inflate overloads reach ViewDataBinding helpers with R.layout.fragment_audio_filter and
 * cast what they return. Overloads lacking a component delegate with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentAudioFilterBinding extends ViewDataBinding {

    /**
     * btnClose, btnFilter and btnReset have no icon field. btnFilterFrom and btnFilterTo have none
     * either, but share their suffix with tvFilterFrom and tvFilterTo. btnFilterAAC,
     * btnFilterDate, btnFilterM4A, btnFilterMP3 and btnFilterWAV each pair with an iv field of the
     * same suffix.
     */
    @NonNull
    public final RippleView btnClose;

    @NonNull
    public final RippleView btnFilter;

    @NonNull
    public final RippleView btnFilterAAC;

    @NonNull
    public final RippleView btnFilterDate;

    @NonNull
    public final RippleView btnFilterFrom;

    @NonNull
    public final RippleView btnFilterM4A;

    @NonNull
    public final RippleView btnFilterMP3;

    @NonNull
    public final RippleView btnFilterTo;

    @NonNull
    public final RippleView btnFilterWAV;

    @NonNull
    public final RippleView btnReset;

    /**
     * This is the only editable view in the binding. It is typed as AppCompatEditText, so its text
     * can be read and set without a cast.
     */
    @NonNull
    public final AppCompatEditText edCompareValue;

    /**
     * One of the two RelativeLayout containers, the other being filterSizeLayout.
     */
    @NonNull
    public final RelativeLayout featureFooter;

    @NonNull
    public final RelativeLayout filterSizeLayout;

    @NonNull
    public final AppCompatImageView ivFilterAAC;

    @NonNull
    public final AppCompatImageView ivFilterDate;

    @NonNull
    public final AppCompatImageView ivFilterM4A;

    @NonNull
    public final AppCompatImageView ivFilterMP3;

    @NonNull
    public final AppCompatImageView ivFilterWAV;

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
     * Parameter order is alphabetical by field name, and a caller building this directly must
     * match it. Many parameters share a type, so a swap still compiles but mislabels views.
     */
    public FragmentAudioFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RippleView btnClose, RippleView btnFilter, RippleView btnFilterAAC,
        RippleView btnFilterDate, RippleView btnFilterFrom, RippleView btnFilterM4A,
        RippleView btnFilterMP3, RippleView btnFilterTo, RippleView btnFilterWAV,
        RippleView btnReset, AppCompatEditText edCompareValue, RelativeLayout featureFooter,
        RelativeLayout filterSizeLayout, AppCompatImageView ivFilterAAC,
        AppCompatImageView ivFilterDate, AppCompatImageView ivFilterM4A,
        AppCompatImageView ivFilterMP3, AppCompatImageView ivFilterWAV, TextView tvFilterDate,
        TextView tvFilterFrom, TextView tvFilterTo, TextView tvLabelFilterSize,
        TextView tvLabelFrom, TextView tvLabelTo, TextView tvSizeUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFilter = btnFilter;
        this.btnFilterAAC = btnFilterAAC;
        this.btnFilterDate = btnFilterDate;
        this.btnFilterFrom = btnFilterFrom;
        this.btnFilterM4A = btnFilterM4A;
        this.btnFilterMP3 = btnFilterMP3;
        this.btnFilterTo = btnFilterTo;
        this.btnFilterWAV = btnFilterWAV;
        this.btnReset = btnReset;
        this.edCompareValue = edCompareValue;
        this.featureFooter = featureFooter;
        this.filterSizeLayout = filterSizeLayout;
        this.ivFilterAAC = ivFilterAAC;
        this.ivFilterDate = ivFilterDate;
        this.ivFilterM4A = ivFilterM4A;
        this.ivFilterMP3 = ivFilterMP3;
        this.ivFilterWAV = ivFilterWAV;
        this.tvFilterDate = tvFilterDate;
        this.tvFilterFrom = tvFilterFrom;
        this.tvFilterTo = tvFilterTo;
        this.tvLabelFilterSize = tvLabelFilterSize;
        this.tvLabelFrom = tvLabelFrom;
        this.tvLabelTo = tvLabelTo;
        this.tvSizeUnit = tvSizeUnit;
    }

    /**
     * The view must be the root of an inflated fragment_audio_filter, because the result is cast
     * to this type.
     */
    public static FragmentAudioFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAudioFilterBinding)bind(component, view, R.layout.fragment_audio_filter);
    }

    /**
     * With attachToRoot true the view is added to root. With false, root only supplies layout
     * parameters and the returned binding's root stays unattached.
     */
    @NonNull
    public static FragmentAudioFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAudioFilterBinding)inflateInternal(inflater, R.layout.fragment_audio_filter, root, attachToRoot, component);
    }

    /**
     * In this parentless form nothing is attached, and the XML's root layout attributes are not
     * turned into layout parameters.
     */
    @NonNull
    public static FragmentAudioFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the caller decides where and whether to add the
        // returned root.
        return (FragmentAudioFilterBinding)inflateInternal(inflater, R.layout.fragment_audio_filter, null, false, component);
    }
}
