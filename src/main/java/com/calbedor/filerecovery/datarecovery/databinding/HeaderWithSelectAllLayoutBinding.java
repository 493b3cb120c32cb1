/*
 * Gives typed access to the title bar described by header_with_select_all_layout: back and
 * select-all RippleViews, a title TextView and a select-all image. It has no filter button. The
 * static inflate and bind overloads create instances. Those without a component add
 * DataBindingUtil's default one and forward to the overloads that take one. Those pass
 * R.layout.header_with_select_all_layout to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Each view is stored once in a final field by the constructor.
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
 * Abstract data-binding holder for header_with_select_all_layout (title bar with back and select-all buttons). The data-binding library creates
 * HeaderWithSelectAllLayoutBindingImpl for this layout id.
 */
public abstract class HeaderWithSelectAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnSelectAll;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  /**
   * The subclass passes the views from slots 1 to 4 in this parameter order; the first three
   * arguments go unchanged to ViewDataBinding.
   */
  public HeaderWithSelectAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnSelectAll, TextView headerTitle, AppCompatImageView ivSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSelectAll = btnSelectAll;
    this.headerTitle = headerTitle;
    this.ivSelectAll = ivSelectAll;
  }

  @NonNull
  public static HeaderWithSelectAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderWithSelectAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; the caller's parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderWithSelectAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout and the binding type the base class creates; when
    // attachToRoot is false, root is passed along but the tree is not added to it.
    return ViewDataBinding.<HeaderWithSelectAllLayoutBinding>inflateInternal(inflater, R.layout.header_with_select_all_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderWithSelectAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller adds its root view wherever it is needed.
    return ViewDataBinding.<HeaderWithSelectAllLayoutBinding>inflateInternal(inflater, R.layout.header_with_select_all_layout, null, false, component);
  }

  public static HeaderWithSelectAllLayoutBinding bind(@NonNull View view) {
    // The view passed in must be the root of a header_with_select_all_layout tree; the default
    // component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderWithSelectAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for this layout id, and the result is cast to this type.
    return (HeaderWithSelectAllLayoutBinding)bind(component, view, R.layout.header_with_select_all_layout);
  }
}
