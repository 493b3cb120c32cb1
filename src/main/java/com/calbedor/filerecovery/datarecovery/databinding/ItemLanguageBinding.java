/*
 * View binding for item_language, whose ConstraintLayout root holds four required child views: a
 * LinearLayout, an image view, a MaterialCardView and a text view. inflate adds the new tree to
 * parent itself when asked and passes it to bind. bind looks up each child by id in a fixed order
 * and either builds the binding or throws, naming the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the item_language layout.
 */
public final class ItemLanguageBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundItem;

  @NonNull
  public final ImageView imgEnsign;

  @NonNull
  public final MaterialCardView itemLanguage;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to get an instance, and every instance holds all four views.
   */
  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundItem, @NonNull ImageView imgEnsign,
      @NonNull MaterialCardView itemLanguage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.backgroundItem = backgroundItem;
    this.imgEnsign = imgEnsign;
    this.itemLanguage = itemLanguage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, while parent still supplies
    // layout params. When attachToParent is true, parent must be non-null.
    @NonNull View inflatedClickable = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(inflatedClickable);
    }
    return bind(inflatedClickable);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // On a break, id holds the last id tried. For example, if background_item and img_ensign are
    // found but itemLanguage is not, the exception names itemLanguage.
    missingId: {
      id = R.id.background_item;
      LinearLayout backgroundItem = ViewBindings.findChildViewById(rootView, id);
      if (backgroundItem == null) {
        break missingId;
      }

      id = R.id.img_ensign;
      ImageView imgEnsign = ViewBindings.findChildViewById(rootView, id);
      if (imgEnsign == null) {
        break missingId;
      }

      id = R.id.itemLanguage;
      MaterialCardView itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemLanguageBinding((ConstraintLayout) rootView, backgroundItem, imgEnsign,
          itemLanguage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
