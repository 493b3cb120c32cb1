/*
 * Binds the view_top_bar layout, whose views are added straight into a caller's container instead
 * of under a root of their own. The only inflate overload requires a parent, adds the layout's
 * content to it, and then binds the parent itself. The root field is therefore a plain View,
 * namely that parent. bind also works on any container that already holds the five top-bar views,
 * looking them up in a fixed order and throwing for the first one missing.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton topBarActionIcon;

  @NonNull
  public final TextView topBarActionText;

  @NonNull
  public final ImageButton topBarBack;

  @NonNull
  public final ImageButton topBarSecondary;

  @NonNull
  public final TextView topBarTitle;

  private ViewTopBarBinding(@NonNull View rootView, @NonNull ImageButton topBarActionIcon,
      @NonNull TextView topBarActionText, @NonNull ImageButton topBarBack,
      @NonNull ImageButton topBarSecondary, @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.topBarActionIcon = topBarActionIcon;
    this.topBarActionText = topBarActionText;
    this.topBarBack = topBarBack;
    this.topBarSecondary = topBarSecondary;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No cast is applied to rootView, so any view type is accepted as long as the five ids are found
   * beneath it.
   */
  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first absent view. For
    // example, a missing topBarBack reports R.id.topBarBack and skips the later lookups.
    missingId: {
      id = R.id.topBarActionIcon;
      ImageButton topBarActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBarActionIcon == null) {
        break missingId;
      }

      id = R.id.topBarActionText;
      TextView topBarActionText = ViewBindings.findChildViewById(rootView, id);
      if (topBarActionText == null) {
        break missingId;
      }

      id = R.id.topBarBack;
      ImageButton topBarBack = ViewBindings.findChildViewById(rootView, id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.topBarSecondary;
      ImageButton topBarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (topBarSecondary == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the container that was searched.
      return new ViewTopBarBinding(rootView, topBarActionIcon, topBarActionText, topBarBack,
          topBarSecondary, topBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the layout's content has nowhere to go, so a null parent is rejected before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent.
    // Nothing is added separately afterwards.
    inflater.inflate(R.layout.view_top_bar, parent);
    // Binding the parent, not the inflated view, makes the caller's container the binding's root.
    return bind(parent);
  }
}
