/*
 * Holds the two views of the item_last_duplicate layout, a RecyclerView and a name label, and
 * routes every way of getting them through the data-binding base class. Inflate overloads end in
 * inflateInternal with R.layout.item_last_duplicate, and bind overloads end in
 * ViewDataBinding.bind with that id, so the library returns the concrete subclass. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for item_last_duplicate (the last duplicate group). The data-binding library creates
 * ItemLastDuplicateBindingImpl for this layout id.
 */
public abstract class ItemLastDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDuplicate;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass supplies rvDuplicate and tvName already looked up; both fields are final and set
   * once here.
   */
  public ItemLastDuplicateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDuplicate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDuplicate = rvDuplicate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLastDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLastDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLastDuplicateBinding>inflateInternal(inflater, R.layout.item_last_duplicate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLastDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemLastDuplicateBinding>inflateInternal(inflater, R.layout.item_last_duplicate, null, false, component);
  }

  public static ItemLastDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_last_duplicate, whose layout id lets the
    // library pick this binding's subclass.
    return (ItemLastDuplicateBinding)bind(component, view, R.layout.item_last_duplicate);
  }
}
