/*
 * Exposes the twenty-one id-bearing views of fragment_video_filter as final, non-null fields: ten
 * RippleView buttons, one AppCompatEditText, five AppCompatImageViews and five TextViews. The
 * constructor takes those views in the order the fields are declared and stores each one once. The
 * static inflate and bind overloads hand callers a typed instance. Those without a component
 * argument add DataBindingUtil's default component and delegate to the overloads that take one.
 * Those in turn pass R.layout.fragment_video_filter to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for fragment_video_filter (the video filter sheet). The data-binding library creates
 * FragmentVideoFilterBindingImpl for this layout id.
 */
public abstract class FragmentVideoFilterBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnFilter;

  @NonNull
  public final RippleView btnFilter3GP;

  @NonNull
  public final RippleView btnFilterAVI;

  @NonNull
  public final RippleView btnFilterDate;

  @NonNull
  public final RippleView btnFilterFrom;

  @NonNull
  public final RippleView btnFilterMOV;

  @NonNull
  public final RippleView btnFilterMP4;

  @NonNull
  public final RippleView btnFilterTo;

  @NonNull
  public final RippleView btnReset;

  /**
   * The only editable view among the fields; nothing in this class reads or writes its text.
   */
  @NonNull
  public final AppCompatEditText edCompareValue;

  @NonNull
  public final AppCompatImageView ivFilter3GP;

  @NonNull
  public final AppCompatImageView ivFilterAVI;

  @NonNull
  public final AppCompatImageView ivFilterDate;

  @NonNull
  public final AppCompatImageView ivFilterMOV;

  @NonNull
  public final AppCompatImageView ivFilterMP4;

  @NonNull
  public final TextView tvFilterDate;

  @NonNull
  public final TextView tvFilterFrom;

  @NonNull
  public final TextView tvFilterTo;

  @NonNull
  public final TextView tvLabelFrom;

  @NonNull
  public final TextView tvLabelTo;

  /**
   * Parameters arrive in field declaration order, which matches slots 1 to 21 of the subclass's
   * bindings array. If that order drifts, a view is stored under the wrong name, and neighbours of
   * the same type, such as the ten RippleViews, would not even fail a cast. The first three
   * arguments go unchanged to ViewDataBinding.
   */
  public FragmentVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnFilter, RippleView btnFilter3GP, RippleView btnFilterAVI, RippleView btnFilterDate, RippleView btnFilterFrom, RippleView btnFilterMOV, RippleView btnFilterMP4, RippleView btnFilterTo, RippleView btnReset, AppCompatEditText edCompareValue, AppCompatImageView ivFilter3GP, AppCompatImageView ivFilterAVI, AppCompatImageView ivFilterDate, AppCompatImageView ivFilterMOV, AppCompatImageView ivFilterMP4, TextView tvFilterDate, TextView tvFilterFrom, TextView tvFilterTo, TextView tvLabelFrom, TextView tvLabelTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFilter = btnFilter;
    this.btnFilter3GP = btnFilter3GP;
    this.btnFilterAVI = btnFilterAVI;
    this.btnFilterDate = btnFilterDate;
    this.btnFilterFrom = btnFilterFrom;
    this.btnFilterMOV = btnFilterMOV;
    this.btnFilterMP4 = btnFilterMP4;
    this.btnFilterTo = btnFilterTo;
    this.btnReset = btnReset;
    this.edCompareValue = edCompareValue;
    this.ivFilter3GP = ivFilter3GP;
    this.ivFilterAVI = ivFilterAVI;
    this.ivFilterDate = ivFilterDate;
    this.ivFilterMOV = ivFilterMOV;
    this.ivFilterMP4 = ivFilterMP4;
    this.tvFilterDate = tvFilterDate;
    this.tvFilterFrom = tvFilterFrom;
    this.tvFilterTo = tvFilterTo;
    this.tvLabelFrom = tvLabelFrom;
    this.tvLabelTo = tvLabelTo;
  }

  @NonNull
  public static FragmentVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding type the base class
    // creates; with attachToRoot false, root is passed along but the tree is not added to it.
    return ViewDataBinding.<FragmentVideoFilterBinding>inflateInternal(inflater, R.layout.fragment_video_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with a false attach flag yields a detached tree that the caller places itself.
    return ViewDataBinding.<FragmentVideoFilterBinding>inflateInternal(inflater, R.layout.fragment_video_filter, null, false, component);
  }

  public static FragmentVideoFilterBinding bind(@NonNull View view) {
    // Uses the default component; the caller passes a view already inflated from
    // fragment_video_filter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class builds the binding for this layout, then casts the
    // result to this type.
    return (FragmentVideoFilterBinding)bind(component, view, R.layout.fragment_video_filter);
  }
}
