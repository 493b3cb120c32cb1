/*
 * Gives typed access to the eight views of the activity_preview_before_upscale layout:
 * adContainerView, the back card, the delete and upscale buttons, the image, the resolution row
 * and its text, and the top bar. inflate hands the tree to bind, which looks each id up in field
 * order. It builds the binding through the private constructor only when none is missing. Callers
 * can therefore use every public field without null checks and reach the ConstraintLayout root
 * through getRoot.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityPreviewBeforeUpscaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final MaterialCardView backButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout resolutionLayout;

  @NonNull
  public final TextView resolutionTextView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final MaterialButton upscaleButton;

  private ActivityPreviewBeforeUpscaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull MaterialCardView backButton,
      @NonNull MaterialButton deleteButton, @NonNull ImageView imageView,
      @NonNull LinearLayout resolutionLayout, @NonNull TextView resolutionTextView,
      @NonNull RelativeLayout topBar, @NonNull MaterialButton upscaleButton) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.resolutionLayout = resolutionLayout;
    this.resolutionTextView = resolutionTextView;
    this.topBar = topBar;
    this.upscaleButton = upscaleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBeforeUpscaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBeforeUpscaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent only informs the root's layout params,
    // and the addView below does the attaching. That call throws NullPointerException if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_before_upscale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBeforeUpscaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.back_button;
      MaterialCardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.resolution_layout;
      LinearLayout resolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLayout == null) {
        break missingId;
      }

      id = R.id.resolution_text_view;
      TextView resolutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (resolutionTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.upscale_button;
      MaterialButton upscaleButton = ViewBindings.findChildViewById(rootView, id);
      if (upscaleButton == null) {
        break missingId;
      }

      // All eight views are non-null here. The cast needs the layout's top element to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPreviewBeforeUpscaleBinding((ConstraintLayout) rootView, adContainerView,
          backButton, deleteButton, imageView, resolutionLayout, resolutionTextView, topBar,
          upscaleButton);
    }
    // id holds whichever lookup failed first. If adContainerView and image_view are both absent,
    // the block exits at the first check, and the message ends with the adContainerView resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
