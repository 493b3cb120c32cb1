/*
 * Holds typed references to eight views of one dialog layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each overload without a
 * component argument delegates to its deprecated sibling and passes
 * DataBindingUtil.getDefaultComponent(). Those siblings hand the same layout id to
 * ViewDataBinding, which builds the concrete subclass, and that subclass fills these fields
 * through the constructor.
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

public abstract class DialogSubOfferLifetimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RippleView btnGetLifeTime;

  @NonNull
  public final RelativeLayout headLine;

  @NonNull
  public final LinearLayout headLine2;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView tvCountDownDiscount;

  @NonNull
  public final TextView tvPriceFake;

  @NonNull
  public final TextView tvPriceReal;

  /**
   * Receives views the subclass has already found in the hierarchy and stores each one once. The
   * fields are final, so a binding keeps pointing at the same view instances for its whole life.
   */
  public DialogSubOfferLifetimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, RippleView btnGetLifeTime, RelativeLayout headLine,
      LinearLayout headLine2, AppCompatImageView image, TextView tvCountDownDiscount,
      TextView tvPriceFake, TextView tvPriceReal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnGetLifeTime = btnGetLifeTime;
    this.headLine = headLine;
    this.headLine2 = headLine2;
    this.image = image;
    this.tvCountDownDiscount = tvCountDownDiscount;
    this.tvPriceFake = tvPriceFake;
    this.tvPriceReal = tvPriceReal;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. When root is null, nothing
   * is attached and the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogSubOfferLifetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubOfferLifetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubOfferLifetimeBinding>inflateInternal(inflater, 2131492954, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root view to a container.
   */
  @NonNull
  public static DialogSubOfferLifetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubOfferLifetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSubOfferLifetimeBinding>inflateInternal(inflater, 2131492954, null, false, component);
  }

  /**
   * Wraps a view that came from this layout instead of inflating a new one. The deprecated
   * overload passes the layout id so ViewDataBinding can produce the matching binding type for the
   * view.
   */
  public static DialogSubOfferLifetimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubOfferLifetimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSubOfferLifetimeBinding)bind(component, view, 2131492954);
  }
}
