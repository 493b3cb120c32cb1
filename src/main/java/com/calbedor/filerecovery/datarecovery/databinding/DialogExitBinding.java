/*
 * Gives typed access to the views of the dialog_exit layout: two RippleView buttons (no and yes)
 * and the title and description texts. Every static bind and inflate overload ends in the
 * ViewDataBinding base with R.layout.dialog_exit, and the short forms supply DataBindingUtil's
 * default component. A concrete subclass passes the views in through the constructor, and the
 * fields are final, so each reference stays fixed for the life of the binding.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class DialogExitBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnNo;

  @NonNull
  public final RippleView btnYes;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to the base unchanged; DialogExitBindingImpl passes 0 because it
   * observes no fields.
   */
  public DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnNo, RippleView btnYes, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public static DialogExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which layout the view came from; the cast holds only while that
    // id maps to this binding type.
    return (DialogExitBinding)bind(component, view, R.layout.dialog_exit);
  }

  @Deprecated
  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent supplies layout params but the view
    // is not added to it.
    return (DialogExitBinding)ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view without a parent or parent layout params, so
    // the caller must attach it, for example as dialog content.
    return (DialogExitBinding)ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, null, false, component);
  }
}
