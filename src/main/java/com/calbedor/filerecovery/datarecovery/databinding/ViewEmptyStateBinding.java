/*
 * Gives typed access to the empty-state layout (view_empty_state): icon, title, body, action
 * button and progress indicator. The LinearLayout root is also exposed as emptyRoot. inflate
 * creates the tree and calls bind. bind resolves five children by id and takes emptyRoot from the
 * root itself. It returns a binding only when every lookup succeeds and otherwise throws for the
 * first missing id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton emptyAction;

  @NonNull
  public final TextView emptyBody;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final CircularProgressIndicator emptyProgress;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final TextView emptyTitle;

  private ViewEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton emptyAction,
      @NonNull TextView emptyBody, @NonNull ImageView emptyIcon,
      @NonNull CircularProgressIndicator emptyProgress, @NonNull LinearLayout emptyRoot,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyAction = emptyAction;
    this.emptyBody = emptyBody;
    this.emptyIcon = emptyIcon;
    this.emptyProgress = emptyProgress;
    this.emptyRoot = emptyRoot;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the add is done afterwards on request. That
    // add requires a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the id of the view that was not found. For
    // example, a missing emptyProgress skips emptyTitle and reports R.id.emptyProgress.
    missingId: {
      id = R.id.emptyAction;
      MaterialButton emptyAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyAction == null) {
        break missingId;
      }

      id = R.id.emptyBody;
      TextView emptyBody = ViewBindings.findChildViewById(rootView, id);
      if (emptyBody == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyProgress;
      CircularProgressIndicator emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      // emptyRoot is the root view itself, not a child, so no lookup or null check applies. A
      // non-LinearLayout root throws ClassCastException here, after the first four lookups have
      // already succeeded.
      final LinearLayout emptyRoot = (LinearLayout) rootView;

      // The title lookup runs after the root cast; the lookup order changes only which failure is
      // reported first.
      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // rootView and emptyRoot are the same object, so getRoot and emptyRoot return the same view.
      return new ViewEmptyStateBinding((LinearLayout) rootView, emptyAction, emptyBody, emptyIcon,
          emptyProgress, emptyRoot, emptyTitle);
    }
    // The message uses the resource name of the failed id rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
