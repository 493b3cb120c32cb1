package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds item_selected, one row of the selected-files sheet with its remove button.
 */
public final class ItemSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemSelectedBinding(@NonNull LinearLayout rootView, @NonNull RippleView btnRemoveFile,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconAudio,
      @NonNull AppCompatImageView ivPlayVideo, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnRemoveFile = btnRemoveFile;
    this.ivIcon = ivIcon;
    this.ivIconAudio = ivIconAudio;
    this.ivPlayVideo = ivPlayVideo;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_remove_file;
      RippleView btnRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFile == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_audio;
      AppCompatImageView ivIconAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAudio == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      return new ItemSelectedBinding((LinearLayout) rootView, btnRemoveFile, ivIcon, ivIconAudio,
          ivPlayVideo, tvDate, tvName, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
