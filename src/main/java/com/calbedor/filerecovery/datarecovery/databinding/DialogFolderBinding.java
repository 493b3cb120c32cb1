/*
 * Declares the typed view fields of the dialog_folder layout as a data-binding class, including
 * two nested bindings for included layouts, headerLayout and emptyLayout. The shorter inflate and
 * bind methods fetch DataBindingUtil's default component and forward to the variants that take a
 * component. Those variants hand the layout id to ViewDataBinding, which builds the concrete
 * subclass; the fields are assigned once by the constructor that the subclass calls.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class DialogFolderBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnSelectStorage;

  @NonNull
  public final RippleView btnYes;

  /**
   * A nested binding object, not a View; the included layout's own views are reached through it.
   */
  @NonNull
  public final EmptyLayoutCenterBinding emptyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Also a nested binding; DialogFolderBindingImpl tracks changes to it and to emptyLayout in its
   * own dirty flags.
   */
  @NonNull
  public final HeaderWithButtonBackBinding headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBreadcrumb;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final Spinner spinnerStorage;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to allocate; the subclass
   * passes 2, one for each included binding.
   */
  public DialogFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnSelectStorage, RippleView btnYes, EmptyLayoutCenterBinding emptyLayout,
      LinearLayout footerLayout, HeaderWithButtonBackBinding headerLayout,
      ProgressBar progressBar, RecyclerView rvBreadcrumb, RecyclerView rvFile,
      Spinner spinnerStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectStorage = btnSelectStorage;
    this.btnYes = btnYes;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.rvBreadcrumb = rvBreadcrumb;
    this.rvFile = rvFile;
    this.spinnerStorage = spinnerStorage;
  }

  @NonNull
  public static DialogFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses whatever default component DataBindingUtil
    // currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here or in the two-argument form below, with R.layout.dialog_folder
    // fixing which layout is built.
    return ViewDataBinding.<DialogFolderBinding>inflateInternal(inflater, R.layout.dialog_folder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFolderBinding>inflateInternal(inflater, R.layout.dialog_folder, null, false, component);
  }

  @Deprecated
  public static DialogFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout to a DialogFolderBinding subclass.
    return (DialogFolderBinding)bind(component, view, R.layout.dialog_folder);
  }
}
