/*
 * Wraps an inflated preview layout in an object with typed, non-null references to its thirteen
 * named views plus the root. Callers either use one of the two inflate methods, which both end in
 * bind, or call bind on a view that is already inflated. bind looks each view up by id in a fixed
 * order. It then either builds the object through the private constructor or throws, naming the
 * first id it could not find.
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

/** View binding for {@link com.calbedor.filerecovery.datarecovery.R.layout#activity_enhance_preview}. */
public final class ActivityEnhancePreviewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiBody;

  @NonNull
  public final LinearLayout aiCard;

  @NonNull
  public final TextView badge;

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
  public final TextView eyebrow;

  @NonNull
  public final TextView fileMeta;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppTopBar topBar;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityEnhancePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView aiBody,
      @NonNull LinearLayout aiCard, @NonNull TextView badge, @NonNull LinearLayout bottomBar,
      @NonNull TextView btnChange, @NonNull MaterialButton btnPrimary,
      @NonNull TextView cardTitle, @NonNull TextView estimate, @NonNull TextView eyebrow,
      @NonNull TextView fileMeta, @NonNull TextView fileName, @NonNull ShapeableImageView image,
      @NonNull AppTopBar topBar) {
    this.rootView = rootView;
    this.aiBody = aiBody;
    this.aiCard = aiCard;
    this.badge = badge;
    this.bottomBar = bottomBar;
    this.btnChange = btnChange;
    this.btnPrimary = btnPrimary;
    this.cardTitle = cardTitle;
    this.estimate = estimate;
    this.eyebrow = eyebrow;
    this.fileMeta = fileMeta;
    this.fileName = fileName;
    this.image = image;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnhancePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnhancePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the flag to the inflater is always false.
    // Attaching is then done by addView below, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_enhance_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnhancePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the view that was missing.
    missingId: {
      // The lookups stop at the first miss, so when several views are absent the earliest one in
      // this order, starting with aiBody, is reported.
      id = R.id.aiBody;
      TextView aiBody = ViewBindings.findChildViewById(rootView, id);
      if (aiBody == null) {
        break missingId;
      }

      id = R.id.aiCard;
      LinearLayout aiCard = ViewBindings.findChildViewById(rootView, id);
      if (aiCard == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.estimate;
      TextView estimate = ViewBindings.findChildViewById(rootView, id);
      if (estimate == null) {
        break missingId;
      }

      id = R.id.eyebrow;
      TextView eyebrow = ViewBindings.findChildViewById(rootView, id);
      if (eyebrow == null) {
        break missingId;
      }

      id = R.id.fileMeta;
      TextView fileMeta = ViewBindings.findChildViewById(rootView, id);
      if (fileMeta == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityEnhancePreviewBinding((LinearLayout) rootView, aiBody, aiCard, badge,
          bottomBar, btnChange, btnPrimary, cardTitle, estimate, eyebrow, fileMeta, fileName, image,
          topBar);
    }
    // getResourceName gives the full package:type/name form of the id, so the message points at
    // the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
