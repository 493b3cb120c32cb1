/*
 * Declares the typed view fields of item_file and the static entry points that inflate or bind it.
 * The fields include the bottom strip, the ripple row, five image views and the name and size
 * labels. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_file.
 * Both bind overloads end in the library's bind lookup for that id, and the component-free forms
 * use DataBindingUtil.getDefaultComponent(). ItemFileBindingImpl fills the final fields once,
 * through the protected constructor chain.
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
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Abstract data-binding holder for item_file (one file tile of a date group). The data-binding library creates
 * ItemFileBindingImpl for this layout id.
 */
public abstract class ItemFileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RippleView itemFile;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivIconAudio;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final AppCompatImageView ivSelectFile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * ItemFileBindingImpl passes 0 for _localFieldCount and the nine views in the slot order of its
   * id table. Reordering these parameters means reordering the casts there too.
   */
  public ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, RippleView itemFile, AppCompatImageView ivCart, AppCompatImageView ivIconAudio, AppCompatImageView ivImage, AppCompatImageView ivPlayVideo, AppCompatImageView ivSelectFile, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.itemFile = itemFile;
    this.ivCart = ivCart;
    this.ivIconAudio = ivIconAudio;
    this.ivImage = ivImage;
    this.ivPlayVideo = ivPlayVideo;
    this.ivSelectFile = ivSelectFile;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the component overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root gets no layout params from a container until something adds it.
    return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, null, false, component);
  }

  public static ItemFileBinding bind(@NonNull View view) {
    // Binds an already inflated item_file tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class from the layout id, item_file,
    // whose binding extends this class.
    return (ItemFileBinding)bind(component, view, R.layout.item_file);
  }
}
