/*
 * Declares the data-binding contract for the document filter screen: twenty-nine typed view fields
 * covering buttons, icons, labels, an edit field and two layouts, filled once through the
 * constructor. The class is abstract; instances come from the static bind and inflate methods,
 * which delegate to the data binding library with the fragment_document_filter layout id and cast
 * what it returns. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads let the caller pass one
 * explicitly.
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

/**
 * Subclasses supply the views; the public fields are final, so a binding's references never change
 * after construction.
 */
public abstract class FragmentDocumentFilterBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnFilter;

  @NonNull
  public final RippleView btnFilterDOC;

  @NonNull
  public final RippleView btnFilterDOCX;

  @NonNull
  public final RippleView btnFilterDate;

  @NonNull
  public final RippleView btnFilterFrom;

  @NonNull
  public final RippleView btnFilterPDF;

  @NonNull
  public final RippleView btnFilterPPT;

  @NonNull
  public final RippleView btnFilterTXT;

  @NonNull
  public final RippleView btnFilterTo;

  @NonNull
  public final RippleView btnFilterXLS;

  @NonNull
  public final RippleView btnReset;

  /**
   * The one editable field on the screen; the rest are ripple buttons, image views, text views and
   * two layouts.
   */
  @NonNull
  public final AppCompatEditText edCompareValue;

  @NonNull
  public final RelativeLayout featureFooter;

  @NonNull
  public final RelativeLayout filterSizeLayout;

  @NonNull
  public final AppCompatImageView ivFilterDOC;

  @NonNull
  public final AppCompatImageView ivFilterDOCX;

  @NonNull
  public final AppCompatImageView ivFilterDate;

  @NonNull
  public final AppCompatImageView ivFilterPDF;

  @NonNull
  public final AppCompatImageView ivFilterPPT;

  @NonNull
  public final AppCompatImageView ivFilterTXT;

  @NonNull
  public final AppCompatImageView ivFilterXLS;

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
   * Parameters arrive in the same order as the fields are declared, so a subclass must pass each
   * view in the matching position.
   */
  public FragmentDocumentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnFilter, RippleView btnFilterDOC,
      RippleView btnFilterDOCX, RippleView btnFilterDate, RippleView btnFilterFrom,
      RippleView btnFilterPDF, RippleView btnFilterPPT, RippleView btnFilterTXT,
      RippleView btnFilterTo, RippleView btnFilterXLS, RippleView btnReset,
      AppCompatEditText edCompareValue, RelativeLayout featureFooter,
      RelativeLayout filterSizeLayout, AppCompatImageView ivFilterDOC,
      AppCompatImageView ivFilterDOCX, AppCompatImageView ivFilterDate,
      AppCompatImageView ivFilterPDF, AppCompatImageView ivFilterPPT,
      AppCompatImageView ivFilterTXT, AppCompatImageView ivFilterXLS, TextView tvFilterDate,
      TextView tvFilterFrom, TextView tvFilterTo, TextView tvLabelFilterSize,
      TextView tvLabelFrom, TextView tvLabelTo, TextView tvSizeUnit) {
    // The base class takes the component, the root view and the number of observable local fields
    // it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFilter = btnFilter;
    this.btnFilterDOC = btnFilterDOC;
    this.btnFilterDOCX = btnFilterDOCX;
    this.btnFilterDate = btnFilterDate;
    this.btnFilterFrom = btnFilterFrom;
    this.btnFilterPDF = btnFilterPDF;
    this.btnFilterPPT = btnFilterPPT;
    this.btnFilterTXT = btnFilterTXT;
    this.btnFilterTo = btnFilterTo;
    this.btnFilterXLS = btnFilterXLS;
    this.btnReset = btnReset;
    this.edCompareValue = edCompareValue;
    this.featureFooter = featureFooter;
    this.filterSizeLayout = filterSizeLayout;
    this.ivFilterDOC = ivFilterDOC;
    this.ivFilterDOCX = ivFilterDOCX;
    this.ivFilterDate = ivFilterDate;
    this.ivFilterPDF = ivFilterPDF;
    this.ivFilterPPT = ivFilterPPT;
    this.ivFilterTXT = ivFilterTXT;
    this.ivFilterXLS = ivFilterXLS;
    this.tvFilterDate = tvFilterDate;
    this.tvFilterFrom = tvFilterFrom;
    this.tvFilterTo = tvFilterTo;
    this.tvLabelFilterSize = tvLabelFilterSize;
    this.tvLabelFrom = tvLabelFrom;
    this.tvLabelTo = tvLabelTo;
    this.tvSizeUnit = tvSizeUnit;
  }

  /**
   * Uses the default component, so a caller who has not set one gets the library's default
   * behaviour.
   */
  public static FragmentDocumentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with the default component.
   */
  @NonNull
  public static FragmentDocumentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding for the layout id given here, so the view must come from
    // fragment_document_filter or the cast fails.
    return (FragmentDocumentFilterBinding)bind(component, view, R.layout.fragment_document_filter);
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the library, which creates the binding and attaches to root only
    // when attachToRoot is true.
    return (FragmentDocumentFilterBinding)inflateInternal(inflater, R.layout.fragment_document_filter, root, attachToRoot, component);
  }

  /**
   * Parentless inflate that delegates to the component overload with the default component.
   */
  @NonNull
  public static FragmentDocumentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view tree comes back detached and without parent
    // layout params.
    return (FragmentDocumentFilterBinding)inflateInternal(inflater, R.layout.fragment_document_filter, null, false, component);
  }
}
