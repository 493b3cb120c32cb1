/*
 * View binding for item_file_search, whose LinearLayout root holds eight required child views,
 * among them a CardView and a nested LinearLayout. inflate adds the new tree to parent itself when
 * asked, then passes it to bind. bind looks up each child by id in a fixed order and either builds
 * the binding or throws, naming the first id that was not found.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

/**
 * View binding for the item_file_search layout.
 */
public final class ItemFileSearchBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blank;

  @NonNull
  public final CardView btnRecover;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Private, so bind is the only way to get an instance, and every instance holds all eight views.
   */
  private ItemFileSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView blank,
      @NonNull CardView btnRecover, @NonNull ImageView ivThumb, @NonNull LinearLayout location,
      @NonNull TextView tvFileDate, @NonNull TextView tvFileName, @NonNull TextView tvFilePath,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnRecover = btnRecover;
    this.ivThumb = ivThumb;
    this.location = location;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, while parent still supplies
    // layout params. When attachToParent is true, parent must be non-null.
    @NonNull View inflatedClickable = inflater.inflate(R.layout.item_file_search, parent, false);
    if (attachToParent) {
      parent.addView(inflatedClickable);
    }
    return bind(inflatedClickable);
  }

  @NonNull
  public static ItemFileSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, so the lookup for location
    // finds the nested LinearLayout and never the root itself. On a break, id holds the last id
    // tried. For example, if the first five lookups succeed but tv_file_name is missing, the
    // exception names tv_file_name.
    missingId: {
      id = R.id.blank;
      TextView blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      CardView btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_file_date;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ItemFileSearchBinding((LinearLayout) rootView, blank, btnRecover, ivThumb,
          location, tvFileDate, tvFileName, tvFilePath, tvFileSize);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
