/*
 * Abstract data-binding class for the storage dropdown item, exposing its name TextView as tvName.
 * The undeprecated inflate overloads and the one-argument bind supply DataBindingUtil's default
 * component. They forward to the deprecated overloads, which have ViewDataBinding inflate or bind
 * using a fixed layout resource id and return the concrete binding cast to this type. The
 * constructor forwards the component, the root and the observed-field count to the superclass.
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

public abstract class ItemStorageDropdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  public ItemStorageDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemStorageDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the deprecated overload with the default component, keeping the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStorageDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStorageDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The integer is this layout's resource id. It is repeated in the other inflate and bind
    // calls, and all of them must agree.
    return ViewDataBinding.<ItemStorageDropdownBinding>inflateInternal(inflater, 2131558556, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStorageDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStorageDropdownBinding>inflateInternal(inflater, 2131558556, null, false, component);
  }

  public static ItemStorageDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStorageDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this dropdown layout.
    return (ItemStorageDropdownBinding) ViewDataBinding.bind(component, view, 2131558556);
  }
}
