/*
 * Abstract data-binding class for the breadcrumb item layout, exposing its container, icon and
 * name text as final fields. Overloads without a component use DataBindingUtil's default component
 * and forward to deprecated overloads. Those overloads call ViewDataBinding with the
 * item_breadcrumb layout id, so each call returns an instance of a concrete subclass.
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

import com.calbedor.filerecovery.datarecovery.R;

public abstract class ItemBreadcrumbBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemBreadcrumb;

  @NonNull
  public final AppCompatImageView ivBreadcrumb;

  @NonNull
  public final TextView tvBreadcrumbName;

  /**
   * Stores the three views a subclass found. The base constructor receives the component, the root
   * and the observable field count.
   */
  public ItemBreadcrumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemBreadcrumb, AppCompatImageView ivBreadcrumb, TextView tvBreadcrumbName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBreadcrumb = itemBreadcrumb;
    this.ivBreadcrumb = ivBreadcrumb;
    this.tvBreadcrumbName = tvBreadcrumbName;
  }

  @NonNull
  public static ItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater) {
    // This fills in the default component and then follows the single-argument path below, with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a container.
    return ViewDataBinding.<ItemBreadcrumbBinding>inflateInternal(inflater, R.layout.item_breadcrumb, null, false, component);
  }

  @NonNull
  public static ItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout params to the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemBreadcrumbBinding>inflateInternal(inflater, R.layout.item_breadcrumb, root, attachToRoot, component);
  }

  public static ItemBreadcrumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBreadcrumbBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_breadcrumb layout. The library resolves the binding through
    // that layout id, and the result is cast to this type.
    return (ItemBreadcrumbBinding)bind(component, view, R.layout.item_breadcrumb);
  }
}
