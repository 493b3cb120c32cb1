/*
 * View binding for item_most_file_search, holding a RelativeLayout root and a single required text
 * view. inflate adds the new tree to parent itself when asked, then passes it to bind, which finds
 * the text view or throws.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

/**
 * View binding for the item_most_file_search layout.
 */
public final class ItemMostFileSearchBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMostSearch;

  private ItemMostFileSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMostSearch) {
    this.rootView = rootView;
    this.tvMostSearch = tvMostSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMostFileSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMostFileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. When attachToParent is
    // true, parent must be non-null.
    @NonNull View inflatedClickable = inflater.inflate(R.layout.item_most_file_search, parent, false);
    if (attachToParent) {
      parent.addView(inflatedClickable);
    }
    return bind(inflatedClickable);
  }

  @NonNull
  public static ItemMostFileSearchBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain null check does the work of the labeled block the other
    // bindings use.
    TextView tvMostSearch = ViewBindings.findChildViewById(rootView, R.id.tv_most_search);
    if (tvMostSearch == null) {
      // The resource name of tv_most_search goes into the message so the missing view is
      // identifiable.
      String missingId = rootView.getResources().getResourceName(R.id.tv_most_search);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout or this cast throws ClassCastException.
    return new ItemMostFileSearchBinding((RelativeLayout) rootView, tvMostSearch);
  }
}
