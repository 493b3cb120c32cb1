/*
 * Declares the typed binding for the no-permission file screen, exposing its header and centered
 * empty-state includes, plus the factory methods that create or attach it. The shorter inflate and
 * bind overloads fill in the default component and delegate to the deprecated ones, which go
 * through ViewDataBinding with this screen's layout id.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

public abstract class ActivityFileWithNoPermissionBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayoutCenterBinding emptyLayout;

  @NonNull
  public final HeaderWithFilterLayoutBinding headerLayout;

  /**
   * Stores the include bindings passed in by the subclass; _localFieldCount tells the base how
   * many fields it observes.
   */
  public ActivityFileWithNoPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLayoutCenterBinding emptyLayout,
      HeaderWithFilterLayoutBinding headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static ActivityFileWithNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFileWithNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileWithNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this screen's layout; when attachToRoot is false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFileWithNoPermissionBinding>inflateInternal(inflater, R.layout.activity_file_with_no_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFileWithNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityFileWithNoPermissionBinding>inflateInternal(inflater, R.layout.activity_file_with_no_permission, null, false, component);
  }

  public static ActivityFileWithNoPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileWithNoPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view against this layout's id and casts it to
    // this type.
    return (ActivityFileWithNoPermissionBinding)bind(component, view, R.layout.activity_file_with_no_permission);
  }
}
