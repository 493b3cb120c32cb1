/*
 * Gives typed access to the views of the recovery results layout and creates the binding for it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_recovery_results. The bind overloads wrap a view already inflated from that
 * layout. The short forms fill in DataBindingUtil.getDefaultComponent() and delegate to the forms
 * that take a component. The constructor sets each public final field once, so the fields keep the
 * same view objects for the life of the binding.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class ActivityRecoveryResultsBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnShare;

  /**
   * The header is an included layout, so it is held as its own binding object rather than as a
   * view.
   */
  @NonNull
  public final HeaderWithButtonBackBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CardView nativeAdsLayout;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvStatus;

  public ActivityRecoveryResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnShare, HeaderWithButtonBackBinding headerLayout, AppCompatImageView ivShare,
      CardView nativeAdsLayout, RecyclerView rvFile, TextView tvStatus) {
    // _localFieldCount sizes the base class's table of observed local fields; the concrete
    // subclass passes 1, for the header binding watched as local field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.headerLayout = headerLayout;
    this.ivShare = ivShare;
    this.nativeAdsLayout = nativeAdsLayout;
    this.rvFile = rvFile;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityRecoveryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecoveryResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecoveryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoveryResultsBinding>inflateInternal(inflater, R.layout.activity_recovery_results, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecoveryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the top view gets no layout parameters from a parent until the
    // caller attaches it somewhere.
    return ViewDataBinding.<ActivityRecoveryResultsBinding>inflateInternal(inflater, R.layout.activity_recovery_results, null, false, component);
  }

  public static ActivityRecoveryResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoveryResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the recovery results layout; the general binding returned by the
    // base bind is cast to this type here.
    return (ActivityRecoveryResultsBinding)bind(component, view, R.layout.activity_recovery_results);
  }
}
