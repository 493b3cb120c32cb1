/*
 * Binds a video list row: a thumbnail, a check image, and name, date, duration and meta texts.
 * Callers reach it through either inflate overload or bind; the inflate paths build the view tree
 * and then call bind. Bind requires all six children and stores them in final fields, so a binding
 * always refers to one complete row.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoRowBinding implements ViewBinding {
  /**
   * Bind casts its argument to LinearLayout before storing it here, so passing a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView meta;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView thumb;

  private ItemVideoRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView date, @NonNull TextView duration, @NonNull TextView meta,
      @NonNull TextView name, @NonNull ShapeableImageView thumb) {
    this.rootView = rootView;
    this.check = check;
    this.date = date;
    this.duration = duration;
    this.meta = meta;
    this.name = name;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a non-null parent only supplies layout params, then adds the
   * row to that parent when asked. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ItemVideoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks check, date, duration, meta, name and thumb in that order and breaks out at the first
   * miss. For example, a layout without duration leaves id at R.id.duration, and that name appears
   * in the exception even if later views are also absent.
   */
  @NonNull
  public static ItemVideoRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      id = R.id.thumb;
      ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new ItemVideoRowBinding((LinearLayout) rootView, check, date, duration, meta, name,
          thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
