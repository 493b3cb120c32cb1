/*
 * Binds the item_premium_slide layout to typed fields. inflate creates the view tree, and bind
 * looks up the image, the before/after slider and the caption text under the root, which must be a
 * FrameLayout. Any missing child makes bind throw instead of returning a partial binding.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.BeforeAfterSliderView;

public final class ItemPremiumSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BeforeAfterSliderView slider;

  @NonNull
  public final TextView tvCaption;

  private ItemPremiumSlideBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull BeforeAfterSliderView slider, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.image = image;
    this.slider = slider;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so layout params still come from parent, then adds the
    // view itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_premium_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumSlideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the labelled block is left at the first missing view. id then
    // holds that view's ID, and the exception names it by resource name; later views are not
    // checked.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.slider;
      BeforeAfterSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new ItemPremiumSlideBinding((FrameLayout) rootView, image, slider, tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
