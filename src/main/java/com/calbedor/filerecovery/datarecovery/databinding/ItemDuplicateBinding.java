/*
 * Declares the typed view fields of item_duplicate: the select button and its icon, the file row
 * and its icon, and the date, name and size labels. It also declares the static methods that
 * create or attach a binding for that layout. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.item_duplicate. The bind overloads reach the
 * library's bind for the same id. The component-less forms fill in
 * DataBindingUtil.getDefaultComponent(). The fields are final and set only by the subclass
 * constructor.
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
 * Abstract data-binding holder for item_duplicate (one file of a duplicate group). The data-binding library creates
 * ItemDuplicateBindingImpl for this layout id.
 */
public abstract class ItemDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnSelectFile;

  @NonNull
  public final RippleView itemFile;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSelectFile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * ItemDuplicateBindingImpl passes 0 for _localFieldCount and the seven views in the order of its
   * id table.
   */
  public ItemDuplicateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnSelectFile, RippleView itemFile, AppCompatImageView ivIcon, AppCompatImageView ivSelectFile, TextView tvDate, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectFile = btnSelectFile;
    this.itemFile = itemFile;
    this.ivIcon = ivIcon;
    this.ivSelectFile = ivSelectFile;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ItemDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates detached with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still lets the parent shape the root's layout
    // params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation and returns the binding the library made for this
    // layout id.
    return ViewDataBinding.<ItemDuplicateBinding>inflateInternal(inflater, R.layout.item_duplicate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDuplicateBinding>inflateInternal(inflater, R.layout.item_duplicate, null, false, component);
  }

  public static ItemDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the layout id is item_duplicate, whose binding class extends this
    // one.
    return (ItemDuplicateBinding)bind(component, view, R.layout.item_duplicate);
  }
}
