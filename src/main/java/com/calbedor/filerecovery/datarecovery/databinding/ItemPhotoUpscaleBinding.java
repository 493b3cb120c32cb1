/*
 * Wraps one inflated item_photo_upscale tree in typed fields under a ConstraintLayout root: the
 * picture, its MaterialCardView container, and name and size labels. Both inflate overloads pass
 * the inflated root to bind, which finds the four views by id in order. It returns a binding only
 * when all four are present. If one is absent, the search stops there and a NullPointerException
 * names its resource.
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
 * Binds item_photo_upscale, one photo of the pick-a-photo-to-upscale grid.
 */
public final class ItemPhotoUpscaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView item;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView sizeTextView;

  private ItemPhotoUpscaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull MaterialCardView item, @NonNull TextView nameTextView,
      @NonNull TextView sizeTextView) {
    this.rootView = rootView;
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
  public static ItemPhotoUpscaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoUpscaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; addView below attaches on request, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_photo_upscale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoUpscaleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the missing view. For example,
    // if nameTextView is absent, imageView and item were found and the message ends in
    // :id/nameTextView.
    missingId: {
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

      // The root cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemPhotoUpscaleBinding((ConstraintLayout) rootView, imageView, item, nameTextView,
          sizeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
