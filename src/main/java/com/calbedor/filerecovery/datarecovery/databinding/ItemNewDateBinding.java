/*
 * Wraps one inflated item_new_date tree, whose root is a ConstraintLayout, in typed fields for the
 * check image, its clickable frame and the date label. Both inflate overloads funnel into bind,
 * which looks the three views up by id in order. It builds the binding only when all three are
 * present; otherwise it throws, naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

/**
 * Binds item_new_date, a date header with a select-all box.
 */
public final class ItemNewDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxDate;

  @NonNull
  public final FrameLayout checkBoxDateButton;

  @NonNull
  public final TextView dateTextView;

  private ItemNewDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBoxDate,
      @NonNull FrameLayout checkBoxDateButton, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.checkBoxDate = checkBoxDate;
    this.checkBoxDateButton = checkBoxDateButton;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but never attached automatically.
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the missing view. For example, with
    // checkBoxDate present but checkBoxDateButton absent, the message ends in
    // :id/checkBoxDateButton.
    missingId: {
      id = R.id.checkBoxDate;
      ImageView checkBoxDate = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDate == null) {
        break missingId;
      }

      id = R.id.checkBoxDateButton;
      FrameLayout checkBoxDateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDateButton == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemNewDateBinding((ConstraintLayout) rootView, checkBoxDate, checkBoxDateButton,
          dateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
