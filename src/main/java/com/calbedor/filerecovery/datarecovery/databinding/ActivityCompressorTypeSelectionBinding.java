/*
 * Wraps the activity_compressor_type_selection layout with final references to its eight required
 * children, among them a FrameLayout, several MaterialCardView buttons and a nested
 * ConstraintLayout. inflate produces the view tree and always passes it through bind, the only
 * path to an instance, so no binding exists with a missing view. bind checks the IDs in a fixed
 * sequence and reports only the first one it cannot find.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCompressorTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final MaterialCardView backButton;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final MaterialCardView multipleImagesButton;

  /**
   * A nested ConstraintLayout looked up by ID, separate from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout multipleImagesLayout;

  @NonNull
  public final MaterialCardView singleImageButton;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final MaterialCardView vipIcon;

  private ActivityCompressorTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull MaterialCardView backButton,
      @NonNull ImageView mainImage, @NonNull MaterialCardView multipleImagesButton,
      @NonNull ConstraintLayout multipleImagesLayout, @NonNull MaterialCardView singleImageButton,
      @NonNull RelativeLayout topBar, @NonNull MaterialCardView vipIcon) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.backButton = backButton;
    this.mainImage = mainImage;
    this.multipleImagesButton = multipleImagesButton;
    this.multipleImagesLayout = multipleImagesLayout;
    this.singleImageButton = singleImageButton;
    this.topBar = topBar;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressorTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressorTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false, inflate returns the new root, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_compressor_type_selection, parent, false);
    // Attaching needs a non-null parent here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressorTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the ID that failed; e.g. a missing vipIcon means
    // all seven earlier views were found, and the message names vipIcon.
    missingId: {
      // The layout ID ad_container_view maps to the field adContainerView.
      id = R.id.ad_container_view;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialCardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.multipleImagesButton;
      MaterialCardView multipleImagesButton = ViewBindings.findChildViewById(rootView, id);
      if (multipleImagesButton == null) {
        break missingId;
      }

      id = R.id.multipleImagesLayout;
      ConstraintLayout multipleImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleImagesLayout == null) {
        break missingId;
      }

      id = R.id.singleImageButton;
      MaterialCardView singleImageButton = ViewBindings.findChildViewById(rootView, id);
      if (singleImageButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      MaterialCardView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityCompressorTypeSelectionBinding((ConstraintLayout) rootView,
          adContainerView, backButton, mainImage, multipleImagesButton, multipleImagesLayout,
          singleImageButton, topBar, vipIcon);
    }
    // Turns the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
