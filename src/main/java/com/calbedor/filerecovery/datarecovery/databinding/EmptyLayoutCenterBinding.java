/*
 * Abstract data-binding base for R.layout.empty_layout_center, exposing its LinearLayout root as
 * contentEmptyLayout. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The deprecated
 * overloads pass the layout id to ViewDataBinding.inflateInternal or bind, which build the
 * concrete subclass.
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

import com.calbedor.filerecovery.datarecovery.R;

public abstract class EmptyLayoutCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentEmptyLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * EmptyLayoutCenterBindingImpl passes 0.
   */
  public EmptyLayoutCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentEmptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmptyLayout = contentEmptyLayout;
  }

  @NonNull
  public static EmptyLayoutCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyLayoutCenterBinding>inflateInternal(inflater, R.layout.empty_layout_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached, leaving placement to the
    // caller.
    return ViewDataBinding.<EmptyLayoutCenterBinding>inflateInternal(inflater, R.layout.empty_layout_center, null, false, component);
  }

  public static EmptyLayoutCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyLayoutCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast, so it must be a binding created for this same layout id.
    return (EmptyLayoutCenterBinding)bind(component, view, R.layout.empty_layout_center);
  }
}
