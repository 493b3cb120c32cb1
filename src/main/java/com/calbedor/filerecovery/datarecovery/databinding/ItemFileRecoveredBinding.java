/*
 * Declares the typed view fields of item_file_recovered, a ripple row and three image views, and
 * the static methods that inflate or bind that layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_file_recovered. The bind overloads end in the
 * library's bind for the same id, and those without a component pass
 * DataBindingUtil.getDefaultComponent(). ItemFileRecoveredBindingImpl sets the final fields once.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for item_file_recovered (one recovered file tile). The data-binding library creates
 * ItemFileRecoveredBindingImpl for this layout id.
 */
public abstract class ItemFileRecoveredBinding extends ViewDataBinding {
  @NonNull
  public final RippleView itemFile;

  @NonNull
  public final AppCompatImageView ivIconAudio;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  /**
   * ItemFileRecoveredBindingImpl passes 0 for _localFieldCount and the four views in the slot
   * order of its id table.
   */
  public ItemFileRecoveredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView itemFile, AppCompatImageView ivIconAudio, AppCompatImageView ivImage, AppCompatImageView ivPlayVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFile = itemFile;
    this.ivIconAudio = ivIconAudio;
    this.ivImage = ivImage;
    this.ivPlayVideo = ivPlayVideo;
  }

  @NonNull
  public static ItemFileRecoveredBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates detached with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileRecoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends layout params without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileRecoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileRecoveredBinding>inflateInternal(inflater, R.layout.item_file_recovered, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFileRecoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileRecoveredBinding>inflateInternal(inflater, R.layout.item_file_recovered, null, false, component);
  }

  public static ItemFileRecoveredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileRecoveredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is item_file_recovered, whose binding class
    // extends this one.
    return (ItemFileRecoveredBinding)bind(component, view, R.layout.item_file_recovered);
  }
}
