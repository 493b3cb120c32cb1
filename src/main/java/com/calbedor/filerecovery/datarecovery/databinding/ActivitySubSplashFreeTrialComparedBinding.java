/*
 * Gives typed, final access to the fourteen views of one layout and static factories that inflate
 * it or bind an existing tree. Every inflate path reaches inflateInternal, and every bind path
 * reaches the superclass bind, with one shared layout id. The short overloads supply
 * DataBindingUtil.getDefaultComponent. ActivitySubSplashFreeTrialComparedBindingImpl locates the
 * views and calls the constructor with them in parameter order.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

public abstract class ActivitySubSplashFreeTrialComparedBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's bindings array and never reassigned.
   */
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnFreeTrial;

  @NonNull
  public final RippleView btnMonthly;

  @NonNull
  public final RippleView btnWeekly;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  @NonNull
  public final TextView tvButtonMonthlyDesc;

  @NonNull
  public final TextView tvButtonWeeklyDesc;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * Assignments follow parameter order one to one. With four RippleView and five TextView
   * parameters, two swapped arguments of the same type compile but point fields at the wrong
   * views. _localFieldCount goes to the superclass, and the subclass passes 0.
   */
  public ActivitySubSplashFreeTrialComparedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleView btnClose, RippleView btnFreeTrial, RippleView btnMonthly,
      RippleView btnWeekly, RelativeLayout closeLayout, LinearLayout footerLayout,
      AppCompatImageView ivBanner, AppCompatImageView ivClose, AppCompatImageView ivMove,
      TextView tvButtonFreeTrialDesc, TextView tvButtonMonthlyDesc, TextView tvButtonWeeklyDesc,
      TextView tvClose, TextView tvPolicyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.closeLayout = closeLayout;
    this.footerLayout = footerLayout;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
    this.tvClose = tvClose;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  @NonNull
  public static ActivitySubSplashFreeTrialComparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The parent and attach flag act as they do in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubSplashFreeTrialComparedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: passes null root and false through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubSplashFreeTrialComparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Keep this layout id equal to the one in the other inflate overload and in bind, so that all
    // three handle the same layout.
    return ViewDataBinding.<ActivitySubSplashFreeTrialComparedBinding>inflateInternal(inflater, 2131492907, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubSplashFreeTrialComparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single inflation point that takes a parent, shared by the three-argument overload above.
    return ViewDataBinding.<ActivitySubSplashFreeTrialComparedBinding>inflateInternal(inflater, 2131492907, root, attachToRoot, component);
  }

  public static ActivitySubSplashFreeTrialComparedBinding bind(@NonNull View view) {
    // Works on a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubSplashFreeTrialComparedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the binding returned for this layout id is of this type.
    return (ActivitySubSplashFreeTrialComparedBinding)bind(component, view, 2131492907);
  }
}
