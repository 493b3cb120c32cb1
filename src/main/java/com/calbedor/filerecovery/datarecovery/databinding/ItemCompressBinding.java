/*
 * View binding for item_compress, holding a ConstraintLayout root and five required child views.
 * inflate inflates without attaching, adds the result to parent itself when asked, then hands the
 * tree to bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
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
 * View binding for the item_compress layout.
 */
public final class ItemCompressBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView item;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView sizeTextView;

  /**
   * Private, so bind is the only way to get an instance, and every instance holds all five views.
   */
  private ItemCompressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxImage, @NonNull ImageView imageView,
      @NonNull MaterialCardView item, @NonNull TextView nameTextView,
      @NonNull TextView sizeTextView) {
    this.rootView = rootView;
    this.checkBoxImage = checkBoxImage;
    this.imageView = imageView;
    this.item = item;
    this.nameTextView = nameTextView;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps inflatedClickable pointing
    // at the layout root; inflating with true would return parent instead. Passing parent still
    // gives the root layout params for that container. When attachToParent is true, parent must be
    // non-null.
    @NonNull View inflatedClickable = inflater.inflate(R.layout.item_compress, parent, false);
    if (attachToParent) {
      parent.addView(inflatedClickable);
    }
    return bind(inflatedClickable);
  }

  @NonNull
  public static ItemCompressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break jumps straight to the throw with id still holding the last id tried. For example, if
    // checkBoxImage and imageView are found but item is not, id is R.id.item at the break and the
    // message names item.
    missingId: {
      id = R.id.checkBoxImage;
      ImageView checkBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item;
      MaterialCardView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCompressBinding((ConstraintLayout) rootView, checkBoxImage, imageView, item,
          nameTextView, sizeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
