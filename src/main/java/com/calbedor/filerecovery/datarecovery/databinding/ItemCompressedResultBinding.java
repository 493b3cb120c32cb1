/*
 * View binding for a list item whose root is a ConstraintLayout holding one image view and one
 * text view. inflate adds the inflated view to parent itself when asked and passes it to bind.
 * bind finds both children or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the item_compressed_result layout.
 */
public final class ItemCompressedResultBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView size;

  private ItemCompressedResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.image = image;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompressedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompressedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent. parent
    // must be non-null when attachToParent is true.
    @NonNull View inflatedClickable = inflater.inflate(2131492981, parent, false);
    if (attachToParent) {
      parent.addView(inflatedClickable);
    }
    return bind(inflatedClickable);
  }

  @NonNull
  public static ItemCompressedResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If image is absent, id still holds R.id.image at the throw. If only the second lookup fails,
    // the message names that second id instead.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296972;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemCompressedResultBinding((ConstraintLayout) rootView, image, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
