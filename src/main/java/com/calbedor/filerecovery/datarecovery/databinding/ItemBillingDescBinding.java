/*
 * Holds typed references to the icon and name views of the item_billing_desc layout. It offers
 * static factories that inflate the layout or wrap a view already inflated from it. Each overload
 * without a component adds DataBindingUtil's default component and forwards to the overload that
 * takes one. That overload passes R.layout.item_billing_desc to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The constructor sets both final fields once.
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

import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for item_billing_desc (one feature line of a subscription page). The data-binding library creates
 * ItemBillingDescBindingImpl for this layout id.
 */
public abstract class ItemBillingDescBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes the icon and then the name; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  public ItemBillingDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemBillingDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the item is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBillingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged; a list adapter would normally pass its
    // parent with false, so the row gets layout parameters without being added twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which binding to create.
    return ViewDataBinding.<ItemBillingDescBinding>inflateInternal(inflater, R.layout.item_billing_desc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBillingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemBillingDescBinding>inflateInternal(inflater, R.layout.item_billing_desc, null, false, component);
  }

  public static ItemBillingDescBinding bind(@NonNull View view) {
    // The default component is filled in; the view must be the root of an item_billing_desc tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillingDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding by layout id, and the result is cast to this type.
    return (ItemBillingDescBinding)bind(component, view, R.layout.item_billing_desc);
  }
}
