/*
 * Wraps the delete-after-upscale dialog layout and holds typed references to its two text views
 * and its yes and no buttons. The inflate overloads both end in bind, and a caller that already
 * has an inflated view can pass it straight to bind. bind looks up each child by id in a fixed
 * order and throws as soon as one is absent, so a returned instance has every field set. The root
 * view is kept privately and handed out through getRoot.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;

public final class DialogDeleteAfterUpscaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton yesButton;

  private DialogDeleteAfterUpscaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull MaterialButton noButton, @NonNull TextView titleText,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.noButton = noButton;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAfterUpscaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAfterUpscaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent supply layout params; the view
    // is then added by hand only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_after_upscale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAfterUpscaleBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that after a break the exception names the view
    // that was not found; for example, if bodyText is found but noButton is not, id still holds
    // noButton's id when the message is built.
    int id;
    missingId: {
      id = 2131296373;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131296846;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = 2131297053;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297171;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogDeleteAfterUpscaleBinding((ConstraintLayout) rootView, bodyText, noButton,
          titleText, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
