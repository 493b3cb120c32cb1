/*
 * Declares the data-binding holder for R.layout.activity_confirm_policy, with twelve view fields
 * set by a public constructor. That constructor passes the binding component, the root and the
 * local field count up to ViewDataBinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). Results are returned as this abstract type, so callers
 * never name the concrete binding class.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityConfirmPolicyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView adContainerView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Typed as RippleView from the andexert library rather than a platform button, so using it needs
   * that library's class.
   */
  @NonNull
  public final RippleView btnConfirmPolicy;

  @NonNull
  public final RippleView btnStart;

  @NonNull
  public final LinearLayout confirmPolicyLayout;

  @NonNull
  public final LinearLayout contentPart;

  @NonNull
  public final FrameLayout featureFooter;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final AppCompatImageView ivConfirmPolicy;

  @NonNull
  public final TextView tvConfirmPolicy;

  @NonNull
  public final TextView tvStart;

  /**
   * Only the view is held. Its adapter is not set by this class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Public because the concrete binding builds itself through it. _localFieldCount tells
   * ViewDataBinding how many observable fields it tracks for this layout.
   */
  public ActivityConfirmPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView adContainerView, FrameLayout adViewContainer, RippleView btnConfirmPolicy,
      RippleView btnStart, LinearLayout confirmPolicyLayout, LinearLayout contentPart,
      FrameLayout featureFooter, LinearLayout indicatorLayout, AppCompatImageView ivConfirmPolicy,
      TextView tvConfirmPolicy, TextView tvStart, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.adViewContainer = adViewContainer;
    this.btnConfirmPolicy = btnConfirmPolicy;
    this.btnStart = btnStart;
    this.confirmPolicyLayout = confirmPolicyLayout;
    this.contentPart = contentPart;
    this.featureFooter = featureFooter;
    this.indicatorLayout = indicatorLayout;
    this.ivConfirmPolicy = ivConfirmPolicy;
    this.tvConfirmPolicy = tvConfirmPolicy;
    this.tvStart = tvStart;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and leaves the parent and attach choices to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id through DataBindingUtil and returns the binding
    // registered for it. The type argument only fixes the static return type.
    return ViewDataBinding.<ActivityConfirmPolicyBinding>inflateInternal(inflater, R.layout.activity_confirm_policy, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attach false, so the root comes back
    // detached.
    return ViewDataBinding.<ActivityConfirmPolicyBinding>inflateInternal(inflater, R.layout.activity_confirm_policy, null, false, component);
  }

  public static ActivityConfirmPolicyBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for the view against this layout id. The
    // cast narrows its ViewDataBinding result to this type.
    return (ActivityConfirmPolicyBinding)bind(component, view, R.layout.activity_confirm_policy);
  }
}
