/*
 * Binds the views of R.layout.activity_compress_setup to final fields. inflate builds the layout
 * and always passes its root to bind. bind resolves ten ids in a fixed order and builds the object
 * only if each one is present. The two option includes are each found as a bare view and wrapped
 * in their own ItemQualityOptionBinding, so the two fields share a type but cover different
 * subtrees. The first missing id is reported by resource name in a NullPointerException.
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

public final class ActivityCompressSetupBinding implements ViewBinding {
  /**
   * The view bind received, typed as LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView estimate;

  @NonNull
  public final TextView fileMeta;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Wraps the option_balanced include. It is separate from optionHigh even though both use the
   * same binding class, because each was bound from its own include root.
   */
  @NonNull
  public final ItemQualityOptionBinding optionBalanced;

  @NonNull
  public final ItemQualityOptionBinding optionHigh;

  @NonNull
  public final AppTopBar topBar;

  /**
   * Private, so only bind, after all of its null checks, can build one.
   */
  private ActivityCompressSetupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull TextView btnChange,
      @NonNull MaterialButton btnPrimary, @NonNull TextView cardTitle, @NonNull TextView estimate,
      @NonNull TextView fileMeta, @NonNull ShapeableImageView image,
      @NonNull ItemQualityOptionBinding optionBalanced,
      @NonNull ItemQualityOptionBinding optionHigh, @NonNull AppTopBar topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnChange = btnChange;
    this.btnPrimary = btnPrimary;
    this.cardTitle = cardTitle;
    this.estimate = estimate;
    this.fileMeta = fileMeta;
    this.image = image;
    this.optionBalanced = optionBalanced;
    this.optionHigh = optionHigh;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the layout root itself. Attaching happens
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compress_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths go through bind and share its checks.
    return bind(root);
  }

  @NonNull
  public static ActivityCompressSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.estimate;
      TextView estimate = ViewBindings.findChildViewById(rootView, id);
      if (estimate == null) {
        break missingId;
      }

      id = R.id.file_meta;
      TextView fileMeta = ViewBindings.findChildViewById(rootView, id);
      if (fileMeta == null) {
        break missingId;
      }

      id = R.id.image;
      // The declared type is checked only by the implicit cast of the generic lookup. A view of
      // another class throws ClassCastException here.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.option_balanced;
      // Found as a plain View first, because the wrapping binding needs only the include root.
      View optionBalanced = ViewBindings.findChildViewById(rootView, id);
      if (optionBalanced == null) {
        break missingId;
      }
      // Runs before option_high and top_bar are checked, so a failure inside this include is
      // raised by ItemQualityOptionBinding before those ids are tried.
      ItemQualityOptionBinding bindingOptionBalanced = ItemQualityOptionBinding.bind(optionBalanced);

      id = R.id.option_high;
      View optionHigh = ViewBindings.findChildViewById(rootView, id);
      if (optionHigh == null) {
        break missingId;
      }
      // Bound from a different root than option_balanced, so the two bindings resolve their
      // children independently.
      ItemQualityOptionBinding bindingOptionHigh = ItemQualityOptionBinding.bind(optionHigh);

      id = R.id.top_bar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class throws ClassCastException
      // at this cast.
      return new ActivityCompressSetupBinding((LinearLayout) rootView, bottomBar, btnChange,
          btnPrimary, cardTitle, estimate, fileMeta, image, bindingOptionBalanced, bindingOptionHigh,
          topBar);
    }
    // Reached only by a break. If top_bar is the one missing, the message ends in ":id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
