/*
 * Abstract data-binding class for the header layout with a back control, a home control and a
 * title, exposing them as final fields. Every inflate and bind overload without a component
 * argument fills in DataBindingUtil's default component and forwards to a deprecated overload.
 * That overload calls into ViewDataBinding with the header_with_button_back layout id. Because
 * this class is abstract, what comes back is an instance of a concrete subclass.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class HeaderWithButtonBackBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RelativeLayout btnHome;

  @NonNull
  public final TextView headerTitle;

  /**
   * The constructor is public so that subclasses can pass in the views they located.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public HeaderWithButtonBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RelativeLayout btnHome, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static HeaderWithButtonBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderWithButtonBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it somewhere.
    return ViewDataBinding.<HeaderWithButtonBackBinding>inflateInternal(inflater, R.layout.header_with_button_back, null, false, component);
  }

  @NonNull
  public static HeaderWithButtonBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderWithButtonBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout params to the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<HeaderWithButtonBackBinding>inflateInternal(inflater, R.layout.header_with_button_back, root, attachToRoot, component);
  }

  public static HeaderWithButtonBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderWithButtonBackBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a header_with_button_back layout. The library resolves the binding
    // through that layout id, and the result is cast to this type.
    return (HeaderWithButtonBackBinding)bind(component, view, R.layout.header_with_button_back);
  }
}
