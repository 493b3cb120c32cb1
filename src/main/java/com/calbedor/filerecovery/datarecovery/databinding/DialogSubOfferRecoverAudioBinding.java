/*
 * Holds the fifteen view references of a plan-choice dialog. There are three RippleView plan
 * buttons, a close button and an image view, and each plan has a label, price and description
 * TextView. The constructor only copies these references into final fields. The static bind and
 * inflate overloads pass a fixed layout resource id to ViewDataBinding and cast the binding it
 * returns. The overloads without a component argument add DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones that take one.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

/**
 * Abstract; ViewDataBinding supplies the concrete instance from its bind and inflateInternal
 * calls.
 */
public abstract class DialogSubOfferRecoverAudioBinding
  extends ViewDataBinding
{
  @NonNull
  public final RippleView btnClose;
  /**
   * The plan fields come in groups: a button, then label, price and description text views for
   * each of monthly, weekly and yearly.
   */
  @NonNull
  public final RippleView btnMonthly;
  @NonNull
  public final RippleView btnWeekly;
  @NonNull
  public final RippleView btnYearly;
  @NonNull
  public final AppCompatImageView ivMove;
  @NonNull
  public final TextView tvButtonMonthlyDesc;
  @NonNull
  public final TextView tvButtonMonthlyLabel;
  @NonNull
  public final TextView tvButtonMonthlyPrice;
  @NonNull
  public final TextView tvButtonWeeklyDesc;
  @NonNull
  public final TextView tvButtonWeeklyLabel;
  @NonNull
  public final TextView tvButtonWeeklyPrice;
  @NonNull
  public final TextView tvButtonYearlyDesc;
  @NonNull
  public final TextView tvButtonYearlyLabel;
  @NonNull
  public final TextView tvButtonYearlyPrice;
  
  /**
   * Takes fourteen views plus the usual component, root and localFieldCount. Eleven parameters
   * share a view type (three RippleView plus eight TextView... in fact ten TextView and four
   * RippleView), so a misordered argument would compile but bind the wrong view. The order here
   * must match the subclass call exactly.
   */
  public DialogSubOfferRecoverAudioBinding(Object component, View root, int localFieldCount, RippleView btnClose, RippleView btnMonthly, RippleView btnWeekly, RippleView btnYearly, AppCompatImageView ivMove, TextView tvButtonMonthlyDesc, TextView tvButtonMonthlyLabel, TextView tvButtonMonthlyPrice, TextView tvButtonWeeklyDesc, TextView tvButtonWeeklyLabel, TextView tvButtonWeeklyPrice, TextView tvButtonYearlyDesc, TextView tvButtonYearlyLabel, TextView tvButtonYearlyPrice)
  {
    super(component, root, localFieldCount);
    this.btnClose = btnClose;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.ivMove = ivMove;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonMonthlyLabel = tvButtonMonthlyLabel;
    this.tvButtonMonthlyPrice = tvButtonMonthlyPrice;
    this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
    this.tvButtonWeeklyLabel = tvButtonWeeklyLabel;
    this.tvButtonWeeklyPrice = tvButtonWeeklyPrice;
    this.tvButtonYearlyDesc = tvButtonYearlyDesc;
    this.tvButtonYearlyLabel = tvButtonYearlyLabel;
    this.tvButtonYearlyPrice = tvButtonYearlyPrice;
  }
  
  public static DialogSubOfferRecoverAudioBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DialogSubOfferRecoverAudioBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Reuses a view already inflated from this layout. A view from another layout makes the cast
    // fail.
    return (DialogSubOfferRecoverAudioBinding)ViewDataBinding.bind(component, view, 2131492966);
  }
  
  @NonNull
  public static DialogSubOfferRecoverAudioBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static DialogSubOfferRecoverAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DialogSubOfferRecoverAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // root and attachToRoot have their LayoutInflater meaning. With a non-null root and
    // attachToRoot false, the layout is still not added to root.
    return (DialogSubOfferRecoverAudioBinding)ViewDataBinding.inflateInternal(inflater, 2131492966, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static DialogSubOfferRecoverAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Passes a null parent and false, so the returned root has no parent.
    return (DialogSubOfferRecoverAudioBinding)ViewDataBinding.inflateInternal(inflater, 2131492966, null, false, component);
  }
}
