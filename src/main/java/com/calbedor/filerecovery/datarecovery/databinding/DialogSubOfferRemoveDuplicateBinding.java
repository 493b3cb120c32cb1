/*
 * Holds the eight id-bearing views of the duplicate-removal subscription offer: the close button,
 * three plan buttons, an image and three price labels. It also provides factories that inflate or
 * bind dialog_sub_offer_remove_duplicate. Its fields and constructor have the same shape as the
 * video-offer binding, but the layout id differs, so the two types are not interchangeable.
 * Inflate paths end in ViewDataBinding.inflateInternal and bind paths in the library's bind, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Abstract data-binding holder for dialog_sub_offer_remove_duplicate (the subscription offer before removing duplicates). The data-binding library creates
 * DialogSubOfferRemoveDuplicateBindingImpl for this layout id.
 */
public abstract class DialogSubOfferRemoveDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnMonthly;

  @NonNull
  public final RippleView btnWeekly;

  @NonNull
  public final RippleView btnYearly;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvButtonMonthlyPrice;

  @NonNull
  public final TextView tvButtonWeeklyPrice;

  @NonNull
  public final TextView tvButtonYearlyPrice;

  /**
   * The subclass passes bindings[1] to bindings[8] in this parameter order, and each is stored
   * once in a final field. Swapping two RippleView parameters would still compile but would
   * silently wire the wrong buttons.
   */
  public DialogSubOfferRemoveDuplicateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnMonthly, RippleView btnWeekly, RippleView btnYearly, AppCompatImageView ivMove, TextView tvButtonMonthlyPrice, TextView tvButtonWeeklyPrice, TextView tvButtonYearlyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.ivMove = ivMove;
    this.tvButtonMonthlyPrice = tvButtonMonthlyPrice;
    this.tvButtonWeeklyPrice = tvButtonWeeklyPrice;
    this.tvButtonYearlyPrice = tvButtonYearlyPrice;
  }

  @NonNull
  public static DialogSubOfferRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubOfferRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubOfferRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater size the root from the parent's layout params, even when
    // attachToRoot is false.
    return ViewDataBinding.<DialogSubOfferRemoveDuplicateBinding>inflateInternal(inflater, R.layout.dialog_sub_offer_remove_duplicate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSubOfferRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSubOfferRemoveDuplicateBinding>inflateInternal(inflater, R.layout.dialog_sub_offer_remove_duplicate, null, false, component);
  }

  public static DialogSubOfferRemoveDuplicateBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout; the returned binding wraps it without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubOfferRemoveDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSubOfferRemoveDuplicateBinding)bind(component, view, R.layout.dialog_sub_offer_remove_duplicate);
  }
}
