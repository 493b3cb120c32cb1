/*
 * Gives typed, final references to the views of one video row: a thumbnail inside a frame, a check
 * image, and name, meta, note and badge text. Both inflate overloads build the view tree and then
 * hand it to bind, and callers holding an already inflated row can call bind directly. Bind finds
 * all seven required children before the private constructor stores them, so a binding never
 * exists with a child missing.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoCompressRowBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. Bind casts the view it receives to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView meta;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final ShapeableImageView thumb;

  @NonNull
  public final FrameLayout thumbBox;

  private ItemVideoCompressRowBinding(@NonNull LinearLayout rootView, @NonNull TextView badge,
      @NonNull ImageView check, @NonNull TextView meta, @NonNull TextView name,
      @NonNull TextView note, @NonNull ShapeableImageView thumb, @NonNull FrameLayout thumbBox) {
    this.rootView = rootView;
    this.badge = badge;
    this.check = check;
    this.meta = meta;
    this.name = name;
    this.note = note;
    this.thumb = thumb;
    this.thumbBox = thumbBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no container supplies layout params and the row is attached
   * nowhere.
   */
  @NonNull
  public static ItemVideoCompressRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout params.
   * This method then adds the row itself when asked, which means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemVideoCompressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_compress_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order and the search stops at the first one not found. For
   * example, if badge and check exist but meta does not, id still holds R.id.meta and the
   * exception names that resource.
   */
  @NonNull
  public static ItemVideoCompressRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.meta;
      TextView meta = ViewBindings.findChildViewById(rootView, id);
      if (meta == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.thumb;
      ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_box;
      FrameLayout thumbBox = ViewBindings.findChildViewById(rootView, id);
      if (thumbBox == null) {
        break missingId;
      }

      return new ItemVideoCompressRowBinding((LinearLayout) rootView, badge, check, meta, name,
          note, thumb, thumbBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
