/*
 * Wraps one inflated item_quality_option tree in typed fields: a body label, a check image, an
 * icon, the title, and the LinearLayout root, reachable both as option and through getRoot. Both
 * inflate overloads funnel into bind, which finds body, check, icon and title by id and takes
 * option from the root without a lookup. The first missing view stops the search and is named in a
 * NullPointerException.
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

/**
 * Binds item_quality_option, one quality choice of the photo compress setup. option is the root itself.
 */
public final class ItemQualityOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout option;

  @NonNull
  public final TextView title;

  private ItemQualityOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull ImageView check, @NonNull ImageView icon, @NonNull LinearLayout option,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.check = check;
    this.icon = icon;
    this.option = option;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quality_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityOptionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. For example, with title absent the first three
    // lookups succeed and the message ends in :id/title.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // option is the root itself, so option and getRoot() return the same view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout option = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemQualityOptionBinding((LinearLayout) rootView, body, check, icon, option,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
