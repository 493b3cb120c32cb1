/*
 * Holds typed references to the three views of the layout dialog_after_scan: two RippleView
 * buttons and an image view. Static factories inflate the layout or bind an existing view. The
 * inflate overloads go through ViewDataBinding.inflateInternal with this layout id. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the views and passes them to the constructor.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

@SuppressWarnings("deprecation")
public abstract class DialogAfterScanBinding extends ViewDataBinding {

  @NonNull
  public final RippleView btnNo;

  @NonNull
  public final RippleView btnYes;

  @NonNull
  public final AppCompatImageView ivMove;

  /**
   * The subclass must pass the views in the order btnNo, btnYes, ivMove, and none of them are
   * checked for null.
   */
  public DialogAfterScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnNo, RippleView btnYes, AppCompatImageView ivMove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivMove = ivMove;
  }

  @NonNull
  public static DialogAfterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAfterScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAfterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the base ViewDataBinding that inflateInternal returns to this type.
    return (DialogAfterScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_after_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAfterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and not attached, which suits a dialog that sets the
    // view itself.
    return (DialogAfterScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_after_scan, null, false, component);
  }

  public static DialogAfterScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAfterScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind keyed by R.layout.dialog_after_scan.
    return (DialogAfterScanBinding) bind(component, view, R.layout.dialog_after_scan);
  }
}
