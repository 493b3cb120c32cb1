/*
 * Binds one step row made of a glyph text and a label text under a LinearLayout root. Every
 * inflate path ends in bind, which requires both children and builds the binding only once both
 * are found.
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

public final class ItemVideoCompressStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView glyph;

  @NonNull
  public final TextView label;

  private ItemVideoCompressStepBinding(@NonNull LinearLayout rootView, @NonNull TextView glyph,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.glyph = glyph;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCompressStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a given parent first supplies layout params, and the row is
   * then added to it when attachToParent is true. That flag therefore needs a non-null parent.
   */
  @NonNull
  public static ItemVideoCompressStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_compress_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Glyph is checked before label, so when both are missing the exception names the glyph id. The
   * root must be a LinearLayout or the cast throws.
   */
  @NonNull
  public static ItemVideoCompressStepBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.glyph;
      TextView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemVideoCompressStepBinding((LinearLayout) rootView, glyph, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
