/*
 * Declares typed handles for the views of the fragment_zip_filter layout, plus the static entry
 * points that create them. Each inflate overload and bind passes the fixed layout id to
 * ViewDataBinding's inflateInternal or bind, which builds a concrete subclass. That subclass hands
 * every located view to this class's constructor, where it is kept in a public final field.
 * Callers then reach the buttons, image views, edit field and text views through those fields.
 * Overloads without a component argument substitute DataBindingUtil's default component.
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

public abstract class FragmentZipFilterBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnFilter;

  @NonNull
  public final RippleView btnFilter7Z;

  @NonNull
  public final RippleView btnFilterBR2;

  @NonNull
  public final RippleView btnFilterDate;

  @NonNull
  public final RippleView btnFilterFrom;

  @NonNull
  public final RippleView btnFilterRAR;

  @NonNull
  public final RippleView btnFilterTAR;

  @NonNull
  public final RippleView btnFilterTo;

  @NonNull
  public final RippleView btnFilterZIP;

  @NonNull
  public final RippleView btnReset;

  @NonNull
  public final AppCompatEditText edCompareValue;

  @NonNull
  public final RelativeLayout featureFooter;

  @NonNull
  public final RelativeLayout filterSizeLayout;

  @NonNull
  public final AppCompatImageView ivFilter7Z;

  @NonNull
  public final AppCompatImageView ivFilterBR2;

  @NonNull
  public final AppCompatImageView ivFilterDate;

  @NonNull
  public final AppCompatImageView ivFilterRAR;

  @NonNull
  public final AppCompatImageView ivFilterTAR;

  @NonNull
  public final AppCompatImageView ivFilterZIP;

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
   * Receives every located view from the subclass and keeps it in its own final field. All 27
   * views arrive by position, and many share a type (eleven RippleViews, seven TextViews, six
   * image views). A subclass that swaps two same-typed arguments still compiles but wires the
   * wrong view, so caller and callee must keep this exact order.
   */
  public FragmentZipFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnFilter, RippleView btnFilter7Z, RippleView btnFilterBR2,
      RippleView btnFilterDate, RippleView btnFilterFrom, RippleView btnFilterRAR,
      RippleView btnFilterTAR, RippleView btnFilterTo, RippleView btnFilterZIP,
      RippleView btnReset, AppCompatEditText edCompareValue, RelativeLayout featureFooter,
      RelativeLayout filterSizeLayout, AppCompatImageView ivFilter7Z, AppCompatImageView ivFilterBR2,
      AppCompatImageView ivFilterDate, AppCompatImageView ivFilterRAR,
      AppCompatImageView ivFilterTAR, AppCompatImageView ivFilterZIP, TextView tvFilterDate,
      TextView tvFilterFrom, TextView tvFilterTo, TextView tvLabelFilterSize, TextView tvLabelFrom,
      TextView tvLabelTo, TextView tvSizeUnit) {
    // _localFieldCount sizes the base class's tracking of observed fields. The field assignments
    // can only come after this call because Java requires super() first, and since every field is
    // final this constructor is their only chance to be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFilter = btnFilter;
    this.btnFilter7Z = btnFilter7Z;
    this.btnFilterBR2 = btnFilterBR2;
    this.btnFilterDate = btnFilterDate;
    this.btnFilterFrom = btnFilterFrom;
    this.btnFilterRAR = btnFilterRAR;
    this.btnFilterTAR = btnFilterTAR;
    this.btnFilterTo = btnFilterTo;
    this.btnFilterZIP = btnFilterZIP;
    this.btnReset = btnReset;
    this.edCompareValue = edCompareValue;
    this.featureFooter = featureFooter;
    this.filterSizeLayout = filterSizeLayout;
    this.ivFilter7Z = ivFilter7Z;
    this.ivFilterBR2 = ivFilterBR2;
    this.ivFilterDate = ivFilterDate;
    this.ivFilterRAR = ivFilterRAR;
    this.ivFilterTAR = ivFilterTAR;
    this.ivFilterZIP = ivFilterZIP;
    this.tvFilterDate = tvFilterDate;
    this.tvFilterFrom = tvFilterFrom;
    this.tvFilterTo = tvFilterTo;
    this.tvLabelFilterSize = tvLabelFilterSize;
    this.tvLabelFrom = tvLabelFrom;
    this.tvLabelTo = tvLabelTo;
    this.tvSizeUnit = tvSizeUnit;
  }

  @NonNull
  public static FragmentZipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the inflater give the new layout root
    // layout params suited to that container. With true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a binding for fragment_zip_filter
    // whatever the caller passes.
    return ViewDataBinding.<FragmentZipFilterBinding>inflateInternal(inflater, R.layout.fragment_zip_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZipFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root view gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentZipFilterBinding>inflateInternal(inflater, R.layout.fragment_zip_filter, null, false, component);
  }

  public static FragmentZipFilterBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_zip_filter tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZipFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that the library builds for this layout id being a subclass
    // of this type.
    return (FragmentZipFilterBinding)bind(component, view, R.layout.fragment_zip_filter);
  }
}
