/*
 * Holds, as typed final fields, the views of the Christmas variant of the subscription layout. It
 * has the same names, types and order as the New Year binding but points at layout id 2131492912.
 * Instances come only from the static inflate and bind methods. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with that layout id. The concrete subclass resolves each
 * view and passes it to the constructor, after which the fields are fixed.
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
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Abstract because view lookup and rebinding belong to the subclass; this class keeps 23 view
 * references and nothing else.
 */
public abstract class ActivitySubSplashFreeTrialListXmasBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnFreeTrial;

  @NonNull
  public final RippleView btnMonthly;

  @NonNull
  public final RippleView btnPrivacyPolicy;

  @NonNull
  public final RippleView btnSubscribe;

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
  public final AppCompatImageView ivFreeTrialCheck;

  @NonNull
  public final AppCompatImageView ivMonthlyCheck;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AppCompatImageView ivWeeklyCheck;

  /**
   * No adapter is attached to the DiscreteScrollView here, so the screen has to provide one for
   * the picker to show items.
   */
  @NonNull
  public final DiscreteScrollView pickerScrollView;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  @NonNull
  public final TextView tvButtonFreeTrialLabel;

  @NonNull
  public final TextView tvButtonMonthlyDesc;

  @NonNull
  public final TextView tvButtonMonthlyLabel;

  @NonNull
  public final TextView tvButtonWeeklyDesc;

  @NonNull
  public final TextView tvButtonWeeklyLabel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * The subclass must supply the views in exactly this parameter order. Many neighbouring
   * parameters share a type, so an accidental swap compiles cleanly but wires the wrong view to a
   * field.
   */
  public ActivitySubSplashFreeTrialListXmasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleView btnClose, RippleView btnFreeTrial, RippleView btnMonthly,
      RippleView btnPrivacyPolicy, RippleView btnSubscribe, RippleView btnWeekly,
      RelativeLayout closeLayout, LinearLayout footerLayout, AppCompatImageView ivBanner,
      AppCompatImageView ivClose, AppCompatImageView ivFreeTrialCheck,
      AppCompatImageView ivMonthlyCheck, AppCompatImageView ivMove,
      AppCompatImageView ivWeeklyCheck, DiscreteScrollView pickerScrollView,
      TextView tvButtonFreeTrialDesc, TextView tvButtonFreeTrialLabel, TextView tvButtonMonthlyDesc,
      TextView tvButtonMonthlyLabel, TextView tvButtonWeeklyDesc, TextView tvButtonWeeklyLabel,
      TextView tvClose, TextView tvPolicyDesc) {
    // The subclass passes 0 for _localFieldCount, so ViewDataBinding tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribe = btnSubscribe;
    this.btnWeekly = btnWeekly;
    this.closeLayout = closeLayout;
    this.footerLayout = footerLayout;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivFreeTrialCheck = ivFreeTrialCheck;
    this.ivMonthlyCheck = ivMonthlyCheck;
    this.ivMove = ivMove;
    this.ivWeeklyCheck = ivWeeklyCheck;
    this.pickerScrollView = pickerScrollView;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvButtonFreeTrialLabel = tvButtonFreeTrialLabel;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonMonthlyLabel = tvButtonMonthlyLabel;
    this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
    this.tvButtonWeeklyLabel = tvButtonWeeklyLabel;
    this.tvClose = tvClose;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  @NonNull
  public static ActivitySubSplashFreeTrialListXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false the result is not added to root, but root still provides its layout
   * params; when true, the view becomes a child of root.
   */
  @Deprecated
  @NonNull
  public static ActivitySubSplashFreeTrialListXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // 2131492912 is the layout resource id of this binding
    return ViewDataBinding.<ActivitySubSplashFreeTrialListXmasBinding>inflateInternal(inflater, 2131492912, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubSplashFreeTrialListXmasBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubSplashFreeTrialListXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, layout_ attributes on the root element take
    // no effect until the view is placed in a parent.
    return ViewDataBinding.<ActivitySubSplashFreeTrialListXmasBinding>inflateInternal(inflater, 2131492912, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivitySubSplashFreeTrialListXmasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubSplashFreeTrialListXmasBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning this binding type for layout 2131492912.
    return (ActivitySubSplashFreeTrialListXmasBinding)bind(component, view, 2131492912);
  }
}
