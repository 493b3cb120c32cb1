/*
 * Holds typed references to the six id-carrying views of the weekly flash-sale dialog layout, so a
 * screen reaches its buttons, image and price texts without findViewById. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_flash_sale_weekly, which build the concrete binding. The shorter overloads only
 * fill in the default component.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for dialog_flash_sale_weekly (the weekly flash-sale offer). The data-binding library creates
 * DialogFlashSaleWeeklyBindingImpl for this layout id.
 */
public abstract class DialogFlashSaleWeeklyBinding extends ViewDataBinding {
  /**
   * Field types must match the layout's view classes, since the concrete binding casts each mapped
   * view to them when it builds this object.
   */
  @NonNull
  public final RippleView btnActiveNow;

  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvCountDownDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount is the number of observed fields passed up to ViewDataBinding; the concrete
   * binding passes 0.
   */
  public DialogFlashSaleWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnActiveNow, RippleView btnClose, AppCompatImageView ivMove, TextView tvCountDownDiscount, TextView tvOldPrice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActiveNow = btnActiveNow;
    this.btnClose = btnClose;
    this.ivMove = ivMove;
    this.tvCountDownDiscount = tvCountDownDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static DialogFlashSaleWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFlashSaleWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFlashSaleWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<DialogFlashSaleWeeklyBinding>inflateInternal(inflater, R.layout.dialog_flash_sale_weekly, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFlashSaleWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFlashSaleWeeklyBinding>inflateInternal(inflater, R.layout.dialog_flash_sale_weekly, null, false, component);
  }

  public static DialogFlashSaleWeeklyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFlashSaleWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_flash_sale_weekly layout, because the cast
    // assumes the library returns this layout's binding.
    return (DialogFlashSaleWeeklyBinding)bind(component, view, R.layout.dialog_flash_sale_weekly);
  }
}
