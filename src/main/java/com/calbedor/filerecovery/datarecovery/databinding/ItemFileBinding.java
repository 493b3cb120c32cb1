package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;

/**
 * Binds item_file, one selectable file tile in a date group.
 */
public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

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

  private ItemFileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull RippleView itemFile, @NonNull AppCompatImageView ivCart,
      @NonNull AppCompatImageView ivIconAudio, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivPlayVideo, @NonNull AppCompatImageView ivSelectFile,
      @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.item_file;
      RippleView itemFile = ViewBindings.findChildViewById(rootView, id);
      if (itemFile == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_icon_audio;
      AppCompatImageView ivIconAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAudio == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_select_file;
      AppCompatImageView ivSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemFileBinding((FrameLayout) rootView, bottomLayout, itemFile, ivCart,
          ivIconAudio, ivImage, ivPlayVideo, ivSelectFile, tvName, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
