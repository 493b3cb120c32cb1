/*
 * Holds typed references to the six views of the item_folder layout and offers two ways to obtain
 * them: inflating the layout fresh, or binding a view that already exists. Every inflate overload
 * ends in inflateInternal with R.layout.item_folder, and every bind overload ends in
 * ViewDataBinding.bind with the same id, so the library picks the concrete subclass that fills the
 * fields. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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

import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for item_folder (one entry of the folder picker). The data-binding library creates
 * ItemFolderBindingImpl for this layout id.
 */
public abstract class ItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnSelectFile;

  @NonNull
  public final RelativeLayout itemFile;

  @NonNull
  public final AppCompatImageView ivSelectFile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * The concrete subclass calls this with views it has already looked up. The fields are final, so
   * these references stay fixed for the life of the binding. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  public ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnSelectFile, RelativeLayout itemFile, AppCompatImageView ivSelectFile, TextView tvDate, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectFile = btnSelectFile;
    this.itemFile = itemFile;
    this.ivSelectFile = ivSelectFile;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
  }

  public static ItemFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_folder, whose layout id lets the
    // library choose the matching binding class.
    return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
  }
}
