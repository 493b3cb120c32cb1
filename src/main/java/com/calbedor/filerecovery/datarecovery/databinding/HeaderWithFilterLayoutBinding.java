/*
 * Gives typed access to the title bar described by header_with_filter_layout: three RippleView
 * buttons, a title TextView and a select-all image. The static inflate and bind overloads produce
 * instances. Those without a component supply DataBindingUtil's default one and forward to the
 * overloads that take one. Those pass R.layout.header_with_filter_layout to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor stores each view once
 * in a final field, so the references never change after construction.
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

/**
 * Abstract data-binding holder for header_with_filter_layout (title bar with back, filter and select-all buttons). The data-binding library creates
 * HeaderWithFilterLayoutBindingImpl for this layout id.
 */
public abstract class HeaderWithFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnFilter;

  @NonNull
  public final RippleView btnSelectAll;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  /**
   * The view parameters come in field declaration order, which the subclass matches to slots 1 to
   * 5; the three leading arguments go unchanged to ViewDataBinding.
   */
  public HeaderWithFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnFilter, RippleView btnSelectAll, TextView headerTitle, AppCompatImageView ivSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnSelectAll = btnSelectAll;
    this.headerTitle = headerTitle;
    this.ivSelectAll = ivSelectAll;
  }

  @NonNull
  public static HeaderWithFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the inflated header is detached and has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderWithFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the caller's parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderWithFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which binding to build; the
    // explicit type argument types the result as this class.
    return ViewDataBinding.<HeaderWithFilterLayoutBinding>inflateInternal(inflater, R.layout.header_with_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderWithFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<HeaderWithFilterLayoutBinding>inflateInternal(inflater, R.layout.header_with_filter_layout, null, false, component);
  }

  public static HeaderWithFilterLayoutBinding bind(@NonNull View view) {
    // The view must come from header_with_filter_layout; the default component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderWithFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding by layout id; the returned ViewDataBinding is cast to
    // this type.
    return (HeaderWithFilterLayoutBinding)bind(component, view, R.layout.header_with_filter_layout);
  }
}
