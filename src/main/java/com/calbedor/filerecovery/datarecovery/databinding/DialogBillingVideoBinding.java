/*
 * Abstract binding for the dialog_billing_video layout, holding its two RippleView buttons and an
 * AppCompatImageView as public final fields. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is already
 * inflated. The shorter overloads fill in DataBindingUtil's default component. A subclass locates
 * the views and passes them to the constructor, which only stores them.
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

public abstract class DialogBillingVideoBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnNo;

  @NonNull
  public final RippleView btnYes;

  @NonNull
  public final AppCompatImageView ivMove;

  /**
   * _localFieldCount goes straight to ViewDataBinding; DialogBillingVideoBindingImpl passes 0
   * because it observes no fields.
   */
  public DialogBillingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnNo, RippleView btnYes, AppCompatImageView ivMove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivMove = ivMove;
  }

  @NonNull
  public static DialogBillingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBillingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBillingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent, attach flag and component go unchanged to inflateInternal together with the
    // dialog_billing_video layout id.
    return ViewDataBinding.<DialogBillingVideoBinding>inflateInternal(inflater, R.layout.dialog_billing_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBillingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBillingVideoBinding>inflateInternal(inflater, R.layout.dialog_billing_video, null, false, component);
  }

  public static DialogBillingVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBillingVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_billing_video, the layout id
    // passed here.
    return (DialogBillingVideoBinding)bind(component, view, R.layout.dialog_billing_video);
  }
}
