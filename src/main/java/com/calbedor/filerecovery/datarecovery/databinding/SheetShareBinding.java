/*
 * Holds the apps container and two text views of the sheet_share layout beneath a LinearLayout
 * root. inflate creates the view tree and delegates to bind. bind resolves the three children by
 * id and either returns the binding or throws for the first child it cannot find.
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

public final class SheetShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout apps;

  @NonNull
  public final TextView otherApps;

  @NonNull
  public final TextView subtitle;

  private SheetShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout apps,
      @NonNull TextView otherApps, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.apps = apps;
    this.otherApps = otherApps;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params. Attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order apps, otherApps, subtitle, and id is updated before each one. A break
    // therefore leaves the id of the first absent child for the error message.
    missingId: {
      id = R.id.apps;
      LinearLayout apps = ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.otherApps;
      TextView otherApps = ViewBindings.findChildViewById(rootView, id);
      if (otherApps == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new SheetShareBinding((LinearLayout) rootView, apps, otherApps, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
