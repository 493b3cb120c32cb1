/*
 * Gives typed, final references to the seven views of the dialog_flash_sale_monthly layout: the
 * active-now and close RippleView buttons, the close and move image views, and the countdown, old
 * price and price texts. The bind and inflate overloads all go through the ViewDataBinding base
 * with R.layout.dialog_flash_sale_monthly. The short forms fill in DataBindingUtil's default
 * component before calling the longer forms. DialogFlashSaleMonthlyBindingImpl supplies the views
 * through the constructor after mapping them by id.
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
import com.calbedor.filerecovery.datarecovery.R;

public abstract class DialogFlashSaleMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnActiveNow;

  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvCountDownDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * The views must arrive in this parameter order. The Impl class casts them from array indices
   * that do not follow it; btnActiveNow, for example, comes from index 6.
   */
  public DialogFlashSaleMonthlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleView btnActiveNow, RippleView btnClose,
      AppCompatImageView ivClose, AppCompatImageView ivMove, TextView tvCountDownDiscount,
      TextView tvOldPrice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActiveNow = btnActiveNow;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
    this.tvCountDownDiscount = tvCountDownDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  public static DialogFlashSaleMonthlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFlashSaleMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFlashSaleMonthlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base uses the layout id to pick the binding for this view; the cast relies on that id
    // mapping to this type.
    return (DialogFlashSaleMonthlyBinding)bind(component, view, R.layout.dialog_flash_sale_monthly);
  }

  @Deprecated
  @NonNull
  public static DialogFlashSaleMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives the view its parent's layout params without
    // adding it to the parent.
    return (DialogFlashSaleMonthlyBinding)ViewDataBinding.<DialogFlashSaleMonthlyBinding>inflateInternal(inflater, R.layout.dialog_flash_sale_monthly, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFlashSaleMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFlashSaleMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the view unattached and without parent layout params until the caller
    // places it.
    return (DialogFlashSaleMonthlyBinding)ViewDataBinding.<DialogFlashSaleMonthlyBinding>inflateInternal(inflater, R.layout.dialog_flash_sale_monthly, null, false, component);
  }
}
