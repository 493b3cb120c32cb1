/*
 * Declares the typed view fields of the dialog_rename layout: a RippleView button, an
 * AppCompatEditText for the name and an icon image. The shorter inflate and bind methods fetch
 * DataBindingUtil's default component and forward to the component-taking variants. Those variants
 * pass R.layout.dialog_rename to ViewDataBinding, which creates the concrete subclass that calls
 * this constructor.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class DialogRenameBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnYes;

  /**
   * The editable text field; the views here hold no data-bound value for it, so callers read its
   * current text directly.
   */
  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final AppCompatImageView ivIconDialog;

  /**
   * _localFieldCount is passed straight to ViewDataBinding to size its observed-field slots.
   */
  public DialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnYes, AppCompatEditText edName, AppCompatImageView ivIconDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.edName = edName;
    this.ivIconDialog = ivIconDialog;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument form below, so R.layout.dialog_rename is
    // the only layout this class builds.
    return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, null, false, component);
  }

  @Deprecated
  public static DialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout to a DialogRenameBinding subclass.
    return (DialogRenameBinding)bind(component, view, R.layout.dialog_rename);
  }
}
