/*
 * Declares the abstract data binding for the confirm dialog layout, holding its no and yes
 * buttons, icon image and description text as final fields. The static methods inflate or bind
 * through ViewDataBinding and DataBindingUtil, using the default component when none is given.
 * They return the concrete subclass mapped to dialog_confirm as this type.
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

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnNo;

  @NonNull
  public final RippleView btnYes;

  @NonNull
  public final AppCompatImageView ivIconDialog;

  @NonNull
  public final TextView tvDescription;

  /**
   * Public so the concrete subclass can call it; the view arguments must come in field order, and
   * _localFieldCount sets how many observable slots the base class reserves.
   */
  public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnNo, RippleView btnYes, AppCompatImageView ivIconDialog,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivIconDialog = ivIconDialog;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_confirm and binds it, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the dialog_confirm layout id and casts it to this
    // type.
    return (DialogConfirmBinding) ViewDataBinding.bind(component, view, R.layout.dialog_confirm);
  }
}
