/*
 * Gives typed access to the required views of the video compress quality layout so callers skip
 * repeated id lookups. Both inflate methods build the view tree from the layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order and wraps the two included
 * option layouts in their own bindings before it builds the instance. The first id that is not
 * found stops the lookups and throws. getRoot returns the LinearLayout that bind received.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityVideoCompressQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView cardSize;

  @NonNull
  public final TextView cardTitle;

  /**
   * Not a view but the binding of an included layout; its inner views are reached through this
   * object, which bind builds from the child with id optionBalanced.
   */
  @NonNull
  public final ItemVideoCompressQualityBinding optionBalanced;

  @NonNull
  public final ItemVideoCompressQualityBinding optionHigh;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ShapeableImageView thumb;

  @NonNull
  public final AppTopBar topBar;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has been found
   * and is non-null.
   */
  private ActivityVideoCompressQualityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull MaterialButton btnStart,
      @NonNull TextView cardSize, @NonNull TextView cardTitle,
      @NonNull ItemVideoCompressQualityBinding optionBalanced,
      @NonNull ItemVideoCompressQualityBinding optionHigh, @NonNull TextView subtitle,
      @NonNull ShapeableImageView thumb, @NonNull AppTopBar topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnStart = btnStart;
    this.cardSize = cardSize;
    this.cardTitle = cardTitle;
    this.optionBalanced = optionBalanced;
    this.optionHigh = optionHigh;
    this.subtitle = subtitle;
    this.thumb = thumb;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCompressQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCompressQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // stays false because the inflater would otherwise return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_video_compress_quality, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCompressQualityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that was not
      // found; if btnStart is absent, for example, id holds R.id.btnStart when the block is left.
      id = R.id.bottomBar;
      // findChildViewById searches the views below rootView, skipping rootView itself, and returns
      // null when none has the id.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cardSize;
      TextView cardSize = ViewBindings.findChildViewById(rootView, id);
      if (cardSize == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.optionBalanced;
      View optionBalanced = ViewBindings.findChildViewById(rootView, id);
      if (optionBalanced == null) {
        break missingId;
      }
      // Only the presence of the included layout's root is checked here; the lookup of its inner
      // views is handed to its own binding class.
      ItemVideoCompressQualityBinding binding_optionBalanced = ItemVideoCompressQualityBinding.bind(optionBalanced);

      id = R.id.optionHigh;
      View optionHigh = ViewBindings.findChildViewById(rootView, id);
      if (optionHigh == null) {
        break missingId;
      }
      ItemVideoCompressQualityBinding binding_optionHigh = ItemVideoCompressQualityBinding.bind(optionHigh);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumb;
      ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ActivityVideoCompressQualityBinding((LinearLayout) rootView, bottomBar, btnStart,
          cardSize, cardTitle, binding_optionBalanced, binding_optionHigh, subtitle, thumb, topBar);
    }
    // Turns the failing id into its full resource name, in the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
