/*
 * Gives typed access to the nine views of the activity_upscaled_result layout. Among them are the
 * back and home cards, the image, the old and new resolution texts, the share button and the
 * success text. inflate produces the tree, and bind resolves each id in field order. bind builds
 * the binding through the private constructor only when all nine exist; otherwise it throws
 * NullPointerException naming the first missing id. The public fields are thus non-null for the
 * life of the binding, and getRoot returns its ConstraintLayout root.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityUpscaledResultBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backButton;

  @NonNull
  public final MaterialCardView homeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView newResolutionTextView;

  @NonNull
  public final TextView oldResolutionTextView;

  @NonNull
  public final LinearLayout resolutionLayout;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView successfulTextView;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityUpscaledResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backButton, @NonNull MaterialCardView homeButton,
      @NonNull ImageView imageView, @NonNull TextView newResolutionTextView,
      @NonNull TextView oldResolutionTextView, @NonNull LinearLayout resolutionLayout,
      @NonNull MaterialButton shareButton, @NonNull TextView successfulTextView,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.homeButton = homeButton;
    this.imageView = imageView;
    this.newResolutionTextView = newResolutionTextView;
    this.oldResolutionTextView = oldResolutionTextView;
    this.resolutionLayout = resolutionLayout;
    this.shareButton = shareButton;
    this.successfulTextView = successfulTextView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpscaledResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The returned root belongs to no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpscaledResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because attaching
    // happens in the addView call below. A null parent with attachToParent true makes that call
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_upscaled_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpscaledResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      MaterialCardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      MaterialCardView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.new_resolution_text_view;
      TextView newResolutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (newResolutionTextView == null) {
        break missingId;
      }

      id = R.id.old_resolution_text_view;
      TextView oldResolutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldResolutionTextView == null) {
        break missingId;
      }

      id = R.id.resolution_layout;
      LinearLayout resolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.successful_text_view;
      TextView successfulTextView = ViewBindings.findChildViewById(rootView, id);
      if (successfulTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The root cast throws
      // ClassCastException if the top element of the layout is something other than a
      // ConstraintLayout.
      return new ActivityUpscaledResultBinding((ConstraintLayout) rootView, backButton, homeButton,
          imageView, newResolutionTextView, oldResolutionTextView, resolutionLayout, shareButton,
          successfulTextView, topBar);
    }
    // If home_button and share_button are both missing, the block exits at home_button, so the
    // error names only that id, as package:id/home_button. Once home_button is present, a later
    // bind would stop at share_button instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
