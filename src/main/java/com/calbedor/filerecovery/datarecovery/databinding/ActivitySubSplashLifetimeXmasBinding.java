/*
 * Holds typed references to the views of the layout activity_sub_splash_lifetime_xmas and gives
 * static factories that either inflate that layout or attach to an existing view tree. The
 * abstract class only stores the view references; a concrete subclass locates the views, passes
 * them to the constructor, and handles rebinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Every bind overload ends in the inherited
 * static bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.calbedor.filerecovery.datarecovery.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Suppresses deprecation warnings because the public overloads below call the deprecated overloads
 * that take a component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivitySubSplashLifetimeXmasBinding extends ViewDataBinding {

  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnFreeTrial;

  @NonNull
  public final RippleView btnLifetime;

  @NonNull
  public final RippleView btnMonthly;

  @NonNull
  public final RippleView btnPrivacyPolicy;

  @NonNull
  public final RippleView btnSubscribe;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFreeTrialCheck;

  @NonNull
  public final AppCompatImageView ivLifetimeCheck;

  @NonNull
  public final AppCompatImageView ivMonthlyCheck;

  @NonNull
  public final AppCompatImageView ivMove;

  /**
   * Horizontal picker view from the discretescrollview library. Like every field here, it is
   * exposed as is, and callers attach their own adapter and listeners.
   */
  @NonNull
  public final DiscreteScrollView pickerScrollView;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  @NonNull
  public final TextView tvButtonFreeTrialLabel;

  @NonNull
  public final TextView tvButtonLifetimeDesc;

  @NonNull
  public final TextView tvButtonLifetimeLabel;

  @NonNull
  public final TextView tvButtonMonthlyDesc;

  @NonNull
  public final TextView tvButtonMonthlyLabel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * The parameter order is fixed, and the subclass must pass the views in exactly this order.
   * Swapping two views of the same type, such as two TextViews, would compile but bind the wrong
   * widget to a field.
   */
  public ActivitySubSplashLifetimeXmasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleView btnClose, RippleView btnFreeTrial, RippleView btnLifetime,
      RippleView btnMonthly, RippleView btnPrivacyPolicy, RippleView btnSubscribe,
      RelativeLayout closeLayout, LinearLayout footerLayout, AppCompatImageView ivBanner,
      AppCompatImageView ivClose, AppCompatImageView ivFreeTrialCheck,
      AppCompatImageView ivLifetimeCheck, AppCompatImageView ivMonthlyCheck,
      AppCompatImageView ivMove, DiscreteScrollView pickerScrollView,
      TextView tvButtonFreeTrialDesc, TextView tvButtonFreeTrialLabel,
      TextView tvButtonLifetimeDesc, TextView tvButtonLifetimeLabel, TextView tvButtonMonthlyDesc,
      TextView tvButtonMonthlyLabel, TextView tvClose, TextView tvPolicyDesc) {
    // Must run first. It passes the root view and the count of observed local fields to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnLifetime = btnLifetime;
    this.btnMonthly = btnMonthly;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribe = btnSubscribe;
    this.closeLayout = closeLayout;
    this.footerLayout = footerLayout;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivFreeTrialCheck = ivFreeTrialCheck;
    this.ivLifetimeCheck = ivLifetimeCheck;
    this.ivMonthlyCheck = ivMonthlyCheck;
    this.ivMove = ivMove;
    this.pickerScrollView = pickerScrollView;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvButtonFreeTrialLabel = tvButtonFreeTrialLabel;
    this.tvButtonLifetimeDesc = tvButtonLifetimeDesc;
    this.tvButtonLifetimeLabel = tvButtonLifetimeLabel;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonMonthlyLabel = tvButtonMonthlyLabel;
    this.tvClose = tvClose;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  /**
   * Convenience overload that fills in the default binding component and delegates to the
   * four-argument inflate.
   */
  @NonNull
  public static ActivitySubSplashLifetimeXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubSplashLifetimeXmasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_sub_splash_lifetime_xmas through the data binding machinery. The
   * result is cast to this type because inflateInternal returns the base ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static ActivitySubSplashLifetimeXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySubSplashLifetimeXmasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_splash_lifetime_xmas, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubSplashLifetimeXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is not added to any parent
    // and the caller must attach it.
    return (ActivitySubSplashLifetimeXmasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_splash_lifetime_xmas, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, for example one set with setContentView, instead of
   * inflating a new one.
   */
  public static ActivitySubSplashLifetimeXmasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubSplashLifetimeXmasBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the static bind inherited from ViewDataBinding, keyed by this layout id, and casts the
    // returned binding to this type.
    return (ActivitySubSplashLifetimeXmasBinding) bind(component, view, R.layout.activity_sub_splash_lifetime_xmas);
  }
}
