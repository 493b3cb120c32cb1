/*
 * Gives typed fields for the fourteen views of another plan-choice dialog layout. The structure is
 * the same as DialogSubOfferRecoverAudioBinding: a close button, three plan RippleViews, an image
 * view and a label, price and description TextView per plan. Only the layout resource id sent to
 * ViewDataBinding differs. Bind and inflate calls cast the returned binding to this class, and the
 * argument-free component overloads use DataBindingUtil.getDefaultComponent().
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
 * Declared abstract. Concrete bindings are produced by ViewDataBinding, not by new.
 */
public abstract class DialogSubOfferRecoverPhotoBinding
  extends ViewDataBinding
{
  @NonNull
  public final RippleView btnClose;
  /**
   * Each plan uses four fields: its RippleView button plus TextViews for label, price and
   * description, named by plan.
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
   * Copies all fourteen view references unchanged after passing component, root and
   * localFieldCount to ViewDataBinding. Many parameters share a type, so the caller's argument
   * order is the only thing that ties each view to the right field.
   */
  public DialogSubOfferRecoverPhotoBinding(Object component, View root, int localFieldCount, RippleView btnClose, RippleView btnMonthly, RippleView btnWeekly, RippleView btnYearly, AppCompatImageView ivMove, TextView tvButtonMonthlyDesc, TextView tvButtonMonthlyLabel, TextView tvButtonMonthlyPrice, TextView tvButtonWeeklyDesc, TextView tvButtonWeeklyLabel, TextView tvButtonWeeklyPrice, TextView tvButtonYearlyDesc, TextView tvButtonYearlyLabel, TextView tvButtonYearlyPrice)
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
  
  public static DialogSubOfferRecoverPhotoBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DialogSubOfferRecoverPhotoBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast assumes the view was inflated from this layout.
    return (DialogSubOfferRecoverPhotoBinding)ViewDataBinding.bind(component, view, 2131492967);
  }
  
  @NonNull
  public static DialogSubOfferRecoverPhotoBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static DialogSubOfferRecoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DialogSubOfferRecoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // Central inflate path for the two three- and four-argument forms; the one-inflater forms go
    // through the method below.
    return (DialogSubOfferRecoverPhotoBinding)ViewDataBinding.inflateInternal(inflater, 2131492967, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static DialogSubOfferRecoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Leaves the inflated layout without a parent, because it passes a null root and false.
    return (DialogSubOfferRecoverPhotoBinding)ViewDataBinding.inflateInternal(inflater, 2131492967, null, false, component);
  }
}
