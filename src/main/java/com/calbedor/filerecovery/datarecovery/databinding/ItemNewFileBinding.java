/*
 * Wraps one inflated item_new_file tree in typed fields under a ConstraintLayout root: a check
 * image, a MaterialCardView container, the picture, and name and size labels. Both inflate
 * overloads hand the root to bind, which finds the five views by id in a fixed order. It builds
 * the binding only when every view is found. The first absent view ends the search and is named in
 * a NullPointerException.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds item_new_file, one selectable photo tile.
 */
public final class ItemNewFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxFile;

  @NonNull
  public final MaterialCardView fileItem;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  private ItemNewFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkboxFile,
      @NonNull MaterialCardView fileItem, @NonNull ImageView imageFile, @NonNull TextView name,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.checkboxFile = checkboxFile;
    this.fileItem = fileItem;
    this.imageFile = imageFile;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added by addView
    // below. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFileBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that failed. For example, if only size is missing, the first
    // four lookups pass and the message ends in :id/size.
    missingId: {
      id = R.id.checkboxFile;
      ImageView checkboxFile = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFile == null) {
        break missingId;
      }

      id = R.id.fileItem;
      MaterialCardView fileItem = ViewBindings.findChildViewById(rootView, id);
      if (fileItem == null) {
        break missingId;
      }

      id = R.id.imageFile;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new ItemNewFileBinding((ConstraintLayout) rootView, checkboxFile, fileItem, imageFile,
          name, size);
    }
    // getResourceName turns the int id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
