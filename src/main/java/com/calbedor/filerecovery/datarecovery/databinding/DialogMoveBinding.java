/*
 * Declares the typed view fields of the dialog_move layout as a data-binding class: two RippleView
 * buttons, three image views and one TextView. The shorter inflate and bind methods fetch
 * DataBindingUtil's default component and forward to the variants that take a component. Those
 * variants pass R.layout.dialog_move to ViewDataBinding, which creates the concrete subclass; its
 * constructor fills these fields once.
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

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class DialogMoveBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnSelectFolder;

  @NonNull
  public final RippleView btnYes;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivIconDialog;

  @NonNull
  public final AppCompatImageView ivSelectFolder;

  @NonNull
  public final TextView tvFolder;

  /**
   * _localFieldCount sizes the observed-field slots; DialogMoveBindingImpl passes 0 because this
   * layout has no included bindings.
   */
  public DialogMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnSelectFolder, RippleView btnYes, AppCompatImageView ivFolder,
      AppCompatImageView ivIconDialog, AppCompatImageView ivSelectFolder, TextView tvFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectFolder = btnSelectFolder;
    this.btnYes = btnYes;
    this.ivFolder = ivFolder;
    this.ivIconDialog = ivIconDialog;
    this.ivSelectFolder = ivSelectFolder;
    this.tvFolder = tvFolder;
  }

  @NonNull
  public static DialogMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument form below; R.layout.dialog_move fixes
    // the layout that is built.
    return ViewDataBinding.<DialogMoveBinding>inflateInternal(inflater, R.layout.dialog_move, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMoveBinding>inflateInternal(inflater, R.layout.dialog_move, null, false, component);
  }

  @Deprecated
  public static DialogMoveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout to a DialogMoveBinding subclass.
    return (DialogMoveBinding)bind(component, view, R.layout.dialog_move);
  }
}
