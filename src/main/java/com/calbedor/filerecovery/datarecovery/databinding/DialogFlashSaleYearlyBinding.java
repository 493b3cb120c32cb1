/*
 * Gives typed access to the six id-bearing views of the yearly flash-sale dialog and the static
 * factories that create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.dialog_flash_sale_yearly, and each bind overload hands an already inflated view to
 * the library with the same layout id. The overloads without a component argument only fill in
 * DataBindingUtil.getDefaultComponent(). The library returns the concrete subclass, which maps the
 * views into slots and passes them to the constructor here.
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
 * Abstract data-binding holder for dialog_flash_sale_yearly (the yearly flash-sale offer). The data-binding library creates
 * DialogFlashSaleYearlyBindingImpl for this layout id.
 */
public abstract class DialogFlashSaleYearlyBinding extends ViewDataBinding {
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
   * The subclass calls this with views cast from its slot array. The parameter order must match
   * the order of those casts, or a view lands in the wrong field or fails its cast. Each view is
   * stored once in a final field.
   */
  public DialogFlashSaleYearlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogFlashSaleYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, so the view is inflated with no parent and is not
    // attached. The caller adds getRoot() to the dialog itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFlashSaleYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets the inflater apply its layout params. With attachToRoot true, the
    // root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFlashSaleYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFlashSaleYearlyBinding>inflateInternal(inflater, R.layout.dialog_flash_sale_yearly, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFlashSaleYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFlashSaleYearlyBinding>inflateInternal(inflater, R.layout.dialog_flash_sale_yearly, null, false, component);
  }

  public static DialogFlashSaleYearlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFlashSaleYearlyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFlashSaleYearlyBinding)bind(component, view, R.layout.dialog_flash_sale_yearly);
  }
}
