/*
 * Wraps the error dialog layout and exposes its back button, title, body and email text views as
 * typed fields. Every inflate path funnels into bind, which checks the four children one after
 * another and builds the binding only once all are present. If a child is absent, the id recorded
 * just before the failed check is turned into a resource name for the exception, so the message
 * points at the first view that is missing rather than at every one.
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

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToPreviousButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView titleText;

  private DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToPreviousButton, @NonNull TextView bodyText,
      @NonNull TextView emailTextView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backToPreviousButton = backToPreviousButton;
    this.bodyText = bodyText;
    this.emailTextView = emailTextView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately by
    // addView, which would fail on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value after leaving the block is the id whose view came
    // back null; the first check that fails stops the search.
    int id;
    missingId: {
      id = 2131296363;
      MaterialButton backToPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (backToPreviousButton == null) {
        break missingId;
      }

      id = 2131296373;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131296583;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = 2131297053;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogErrorBinding((ConstraintLayout) rootView, backToPreviousButton, bodyText,
          emailTextView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
