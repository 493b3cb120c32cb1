/*
 * Exposes the header, body, guide image and content container of the slider_layout layout, whose
 * root is a FrameLayout. Instances come from inflate, which creates the tree and calls bind, or
 * from bind on a view inflated elsewhere. bind checks all four children in a fixed order and
 * throws on the first one missing, so a returned binding has every field set.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class SliderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentPart;

  @NonNull
  public final ImageView imgGuideLine;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeader;

  private SliderLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentPart,
      @NonNull ImageView imgGuideLine, @NonNull TextView tvBody, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.contentPart = contentPart;
    this.imgGuideLine = imgGuideLine;
    this.tvBody = tvBody;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent supply layout params. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any null lookup breaks out with id still holding
    // that view's id. For example, a missing tvBody skips the tvHeader lookup and reports
    // R.id.tvBody.
    missingId: {
      id = R.id.contentPart;
      LinearLayout contentPart = ViewBindings.findChildViewById(rootView, id);
      if (contentPart == null) {
        break missingId;
      }

      id = R.id.imgGuideLine;
      ImageView imgGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideLine == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted sheets, this binding casts the root to FrameLayout, so the
      // layout's root must be one.
      return new SliderLayoutBinding((FrameLayout) rootView, contentPart, imgGuideLine, tvBody,
          tvHeader);
    }
    // The resource name of the failed id is used so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
