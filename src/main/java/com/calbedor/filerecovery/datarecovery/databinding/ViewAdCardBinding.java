/*
 * Binds the ad card layout (view_ad_card), whose LinearLayout root is also exposed as adCardRoot
 * alongside three child containers. inflate creates the tree and hands it to bind. bind casts the
 * root and then looks up the three children in order, throwing if any is missing.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ViewAdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adCardRoot;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout housePromo;

  @NonNull
  public final FrameLayout nativeAdsView;

  private ViewAdCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adCardRoot,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout housePromo,
      @NonNull FrameLayout nativeAdsView) {
    this.rootView = rootView;
    this.adCardRoot = adCardRoot;
    this.adViewContainer = adViewContainer;
    this.housePromo = housePromo;
    this.nativeAdsView = nativeAdsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only provides layout params. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adCardRoot is the root view itself rather than a child lookup, so it needs no null check.
      // It is the same object that getRoot returns. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup runs.
      LinearLayout adCardRoot = (LinearLayout) rootView;

      // From this point id tracks the current lookup, so a break reports the first missing child.
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.housePromo;
      LinearLayout housePromo = ViewBindings.findChildViewById(rootView, id);
      if (housePromo == null) {
        break missingId;
      }

      id = R.id.nativeAdsView;
      FrameLayout nativeAdsView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. adCardRoot and getRoot therefore refer
      // to the same view.
      return new ViewAdCardBinding((LinearLayout) rootView, adCardRoot, adViewContainer, housePromo,
          nativeAdsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
