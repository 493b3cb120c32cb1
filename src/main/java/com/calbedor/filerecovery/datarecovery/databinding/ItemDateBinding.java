/*
 * Declares the typed view fields of the item_date layout: two ripple buttons with their icons, the
 * file list and the date label. It also declares the static entry points that inflate or bind the
 * layout. Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_date.
 * Each bind overload ends in the library's bind for that layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The subclass constructor fills the final
 * fields once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for item_date (a date group with its file list). The data-binding library creates
 * ItemDateBindingImpl for this layout id.
 */
public abstract class ItemDateBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnSelectAll;

  @NonNull
  public final RippleView btnToggle;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvDate;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks; ItemDateBindingImpl
   * passes 0. The views arrive already cast, in the order of that subclass's id table.
   */
  public ItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnSelectAll, RippleView btnToggle, AppCompatImageView ivSelectAll, AppCompatImageView ivToggle, RecyclerView rvFile, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectAll = btnSelectAll;
    this.btnToggle = btnToggle;
    this.ivSelectAll = ivSelectAll;
    this.ivToggle = ivToggle;
    this.rvFile = rvFile;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, since there is nothing to attach to
    // otherwise.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDateBinding>inflateInternal(inflater, R.layout.item_date, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDateBinding>inflateInternal(inflater, R.layout.item_date, null, false, component);
  }

  public static ItemDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library resolves the binding from the layout id given, item_date,
    // whose binding class extends this one.
    return (ItemDateBinding)bind(component, view, R.layout.item_date);
  }
}
