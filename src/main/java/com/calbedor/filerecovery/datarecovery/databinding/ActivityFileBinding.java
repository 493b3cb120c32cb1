/*
 * Holds typed references to the views of the activity_file layout: three included sub-layout
 * bindings and four widgets, each stored in a final field. The static bind and inflate methods
 * that take no component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call the base class bind or inflateInternal with
 * R.layout.activity_file and cast the result to this type.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.R;

public abstract class ActivityFileBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final FeatureLayoutBinding featureFooter;

  @NonNull
  public final HeaderWithFilterLayoutBinding headerLayout;

  @NonNull
  public final LinearLayout layoutFix;

  @NonNull
  public final CardView nativeAdsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDate;

  /**
   * The class is abstract, so only a subclass calls this, passing views it has already resolved;
   * the final fields cannot be reassigned afterwards.
   */
  public ActivityFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding emptyLayout, FeatureLayoutBinding featureFooter,
      HeaderWithFilterLayoutBinding headerLayout, LinearLayout layoutFix, CardView nativeAdsLayout,
      ProgressBar progressBar, RecyclerView rvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.featureFooter = featureFooter;
    this.headerLayout = headerLayout;
    this.layoutFix = layoutFix;
    this.nativeAdsLayout = nativeAdsLayout;
    this.progressBar = progressBar;
    this.rvDate = rvDate;
  }

  /**
   * Binds to an existing view tree instead of inflating one. The result is cast to this class, so
   * the view is expected to come from activity_file.
   */
  public static ActivityFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFileBinding)bind(component, view, R.layout.activity_file);
  }

  @Deprecated
  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Root is nullable, and with
    // null nothing is attached.
    return (ActivityFileBinding)inflateInternal(inflater, R.layout.activity_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and the caller must add
    // the binding's root to a container.
    return (ActivityFileBinding)inflateInternal(inflater, R.layout.activity_file, null, false, component);
  }
}
