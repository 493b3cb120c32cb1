/*
 * Holds typed references to the views of item_cleanup_card, found by id under a root view. Both
 * inflate overloads create the view tree and hand it to bind. bind looks up each required child in
 * order and throws with the resource name of the first one absent. Of the four public fields, card
 * needs no lookup because it is the root.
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

/**
 * Binds item_cleanup_card, one cleanup tool card on the Tools tab. card is the root itself.
 */
public final class ItemCleanupCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView art;

  @NonNull
  public final TextView body;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView title;

  private ItemCleanupCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView art,
      @NonNull TextView body, @NonNull FrameLayout card, @NonNull TextView title) {
    this.rootView = rootView;
    this.art = art;
    this.body = body;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. Attaching
    // happens on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cleanup_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanupCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so breaking out of this block reports exactly the
    // view that was missing.
    missingId: {
      id = R.id.art;
      ImageView art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // card is the root cast to FrameLayout, so a root of another type throws ClassCastException
      // here rather than a missing-id error.
      FrameLayout card = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCleanupCardBinding((FrameLayout) rootView, art, body, card, title);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
