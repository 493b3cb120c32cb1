/*
 * Holds typed references to the views of the activity_compressed_result layout so callers skip
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and, if all are found, passes them with the
 * root to the private constructor. The first missing ID stops the lookup and raises an exception
 * naming that ID, so a layout that drops or renames a view fails at bind time instead of later.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCompressedResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final MaterialCardView homeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView size;

  @NonNull
  public final MaterialCardView sizeLayout;

  @NonNull
  public final TextView successfulTextView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final MaterialButton upscaleButton;

  /**
   * Private, so within this class only bind creates instances, after every argument has been found
   * in the layout.
   */
  private ActivityCompressedResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backButton, @NonNull TextView contentText,
      @NonNull MaterialCardView homeButton, @NonNull ImageView image,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton shareButton,
      @NonNull TextView size, @NonNull MaterialCardView sizeLayout,
      @NonNull TextView successfulTextView, @NonNull RelativeLayout topBar,
      @NonNull MaterialButton upscaleButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentText = contentText;
    this.homeButton = homeButton;
    this.image = image;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.size = size;
    this.sizeLayout = sizeLayout;
    this.successfulTextView = successfulTextView;
    this.topBar = topBar;
    this.upscaleButton = upscaleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but with false inflate returns the layout's own root
    // rather than the parent. Attaching happens through addView just after, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compressed_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressedResultBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still names that view for the error
    // message.
    int id;
    // Any break jumps past the return to the throw; e.g. if contentText is absent, the break
    // happens with id set to R.id.contentText and the message names it.
    missingId: {
      id = R.id.backButton;
      // Searches beneath rootView and returns null when no view there has this ID.
      MaterialCardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.homeButton;
      MaterialCardView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      MaterialCardView sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.successfulTextView;
      TextView successfulTextView = ViewBindings.findChildViewById(rootView, id);
      if (successfulTextView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.upscaleButton;
      MaterialButton upscaleButton = ViewBindings.findChildViewById(rootView, id);
      if (upscaleButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCompressedResultBinding((ConstraintLayout) rootView, backButton,
          contentText, homeButton, image, recyclerView, shareButton, size, sizeLayout,
          successfulTextView, topBar, upscaleButton);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
