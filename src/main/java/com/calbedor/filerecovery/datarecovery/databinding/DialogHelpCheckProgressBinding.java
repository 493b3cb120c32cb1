/*
 * Holds the yes and no buttons of the help dialog and the static factories that inflate or bind
 * its layout. The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.dialog_help_check_progress, and the bind overloads go to the library's bind with the
 * same id. The forms without a component argument supply DataBindingUtil.getDefaultComponent().
 * The subclass chosen by the library fills the two fields through the constructor.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for dialog_help_check_progress (the repair-progress help question). The data-binding library creates
 * DialogHelpCheckProgressBindingImpl for this layout id.
 */
public abstract class DialogHelpCheckProgressBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnNo;

  @NonNull
  public final RippleView btnYes;

  /**
   * Both fields are final, so the button views stay fixed for the binding's lifetime. The argument
   * order must match the subclass's casts of slots 1 and 2.
   */
  public DialogHelpCheckProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnNo, RippleView btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @NonNull
  public static DialogHelpCheckProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHelpCheckProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpCheckProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHelpCheckProgressBinding>inflateInternal(inflater, R.layout.dialog_help_check_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHelpCheckProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHelpCheckProgressBinding>inflateInternal(inflater, R.layout.dialog_help_check_progress, null, false, component);
  }

  /**
   * Use this for a view already inflated from dialog_help_check_progress. The result wraps that
   * existing tree rather than inflating a new one.
   */
  public static DialogHelpCheckProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHelpCheckProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHelpCheckProgressBinding)bind(component, view, R.layout.dialog_help_check_progress);
  }
}
