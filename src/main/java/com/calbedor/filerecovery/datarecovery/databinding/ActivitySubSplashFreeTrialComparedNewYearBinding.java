/*
 * Exposes fifteen views of one layout as final typed fields, including tvTitle as a
 * CompatOutlinedTextView from an outline-text library. Static factories either inflate that layout
 * or attach to a tree that already exists. Each inflate overload funnels into inflateInternal, and
 * each bind overload funnels into the superclass bind, under one shared layout id. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent. A subclass finds the views and passes
 * them to the constructor in parameter order.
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

import jp.hamcheesedev.outlinedtextview.CompatOutlinedTextView;

public abstract class ActivitySubSplashFreeTrialComparedNewYearBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned exactly once in the constructor, so it refers to the same
   * view for the binding's life.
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
   * The only field whose type comes from outside the platform and AndroidX libraries, so the
   * layout must hold a view of that type for the subclass's cast to work.
   */
  @NonNull
  public final CompatOutlinedTextView tvTitle;

  /**
   * _localFieldCount goes to the superclass unchanged. The fifteen views follow it in field order
   * and are copied one to one. Since five parameters are TextView and four RippleView, swapping
   * two of them compiles but ties the fields to the wrong views.
   */
  public ActivitySubSplashFreeTrialComparedNewYearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleView btnClose, RippleView btnFreeTrial, RippleView btnMonthly,
      RippleView btnWeekly, RelativeLayout closeLayout, LinearLayout footerLayout,
      AppCompatImageView ivBanner, AppCompatImageView ivClose, AppCompatImageView ivMove,
      TextView tvButtonFreeTrialDesc, TextView tvButtonMonthlyDesc, TextView tvButtonWeeklyDesc,
      TextView tvClose, TextView tvPolicyDesc, CompatOutlinedTextView tvTitle) {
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
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySubSplashFreeTrialComparedNewYearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. root and attachToRoot then act as they do in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubSplashFreeTrialComparedNewYearBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload below always passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubSplashFreeTrialComparedNewYearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Must use the same layout id as the other inflate and in bind. Otherwise the factories would
    // build and bind different layouts.
    return ViewDataBinding.<ActivitySubSplashFreeTrialComparedNewYearBinding>inflateInternal(inflater, 2131492908, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubSplashFreeTrialComparedNewYearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The only inflation point that honours a parent, reached by the three-argument overload.
    return ViewDataBinding.<ActivitySubSplashFreeTrialComparedNewYearBinding>inflateInternal(inflater, 2131492908, root, attachToRoot, component);
  }

  public static ActivitySubSplashFreeTrialComparedNewYearBinding bind(@NonNull View view) {
    // For a view tree already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubSplashFreeTrialComparedNewYearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the superclass result cast to this type, which holds when the binding made for this
    // layout id is of this class.
    return (ActivitySubSplashFreeTrialComparedNewYearBinding)bind(component, view, 2131492908);
  }
}
