/*
 * Gives typed access to the seven views with ids in the item_selected row layout, so callers need
 * no findViewById. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_selected. The library picks the generated concrete class for that layout id
 * and returns it cast to this type. The shorter overloads pass DataBindingUtil's default
 * component, and the concrete subclass calls the constructor once it has mapped the views.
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
 * Abstract data-binding holder for item_selected (one row of the selected-files sheet). The data-binding library creates
 * ItemSelectedBindingImpl for this layout id.
 */
public abstract class ItemSelectedBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the subclass's mapped view array and
   * stays fixed for the binding's life.
   */
  @NonNull
  public final RippleView btnRemoveFile;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconAudio;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * _localFieldCount is the number of observable fields the layout tracks; the concrete subclass
   * passes 0.
   */
  public ItemSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnRemoveFile, AppCompatImageView ivIcon, AppCompatImageView ivIconAudio, AppCompatImageView ivPlayVideo, TextView tvDate, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveFile = btnRemoveFile;
    this.ivIcon = ivIcon;
    this.ivIconAudio = ivIconAudio;
    this.ivPlayVideo = ivPlayVideo;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root can supply layout params while attachToRoot is false, and the row
   * is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedBinding>inflateInternal(inflater, R.layout.item_selected, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedBinding>inflateInternal(inflater, R.layout.item_selected, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_selected; the layout id selects the matching generated
   * class.
   */
  public static ItemSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectedBinding)bind(component, view, R.layout.item_selected);
  }
}
