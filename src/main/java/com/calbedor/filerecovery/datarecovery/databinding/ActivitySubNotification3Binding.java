/*
 * Holds final references to the fourteen views of one layout and offers static ways to build them.
 * Each inflate overload ends in inflateInternal, and each bind overload ends in the superclass
 * bind, all with the same layout id. The overloads without a component take
 * DataBindingUtil.getDefaultComponent. ActivitySubNotification3BindingImpl finds the views in the
 * inflated tree and passes them to the constructor in parameter order.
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

public abstract class ActivitySubNotification3Binding extends ViewDataBinding {
  /**
   * Every field is final, so each is set once in the constructor and points at the same view for
   * the binding's life.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnPrivacyPolicy;

  @NonNull
  public final RippleView btnSubscribeNow;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AppCompatImageView ivSaleOff;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountDownDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPolicyDesc;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount goes straight to the superclass, and the subclass passes 0. The other
   * parameters are copied to the fields of the same name. Because many share a type, swapping two
   * TextView or RippleView arguments would still compile but would bind the wrong view.
   */
  public ActivitySubNotification3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RippleView btnClose, RippleView btnPrivacyPolicy,
      RippleView btnSubscribeNow, RelativeLayout closeLayout, AppCompatImageView ivBanner,
      AppCompatImageView ivClose, AppCompatImageView ivMove, AppCompatImageView ivSaleOff,
      TextView tvClose, TextView tvCountDownDiscount, TextView tvOldPrice, TextView tvPolicyDesc,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribeNow = btnSubscribeNow;
    this.closeLayout = closeLayout;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
    this.ivSaleOff = ivSaleOff;
    this.tvClose = tvClose;
    this.tvCountDownDiscount = tvCountDownDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPolicyDesc = tvPolicyDesc;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivitySubNotification3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. root and attachToRoot keep their LayoutInflater meaning:
    // the parent to inflate against, and whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubNotification3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the null root and false attachToRoot of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubNotification3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other inflate and bind calls. If one changed alone, they
    // would disagree about which layout this type handles.
    return ViewDataBinding.<ActivitySubNotification3Binding>inflateInternal(inflater, 2131492906, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubNotification3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end here or above, so this call and the one above are the
    // only places where inflation happens.
    return ViewDataBinding.<ActivitySubNotification3Binding>inflateInternal(inflater, 2131492906, root, attachToRoot, component);
  }

  public static ActivitySubNotification3Binding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubNotification3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the superclass bind returns a binding made for this layout id.
    return (ActivitySubNotification3Binding)bind(component, view, 2131492906);
  }
}
