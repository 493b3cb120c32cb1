/*
 * Wraps the photo-view screen layout in typed, non-null references to its ten named child views. A
 * caller either inflates the layout through one of the two inflate overloads or hands an already
 * inflated root to bind. Each path ends in bind, which looks up each child by id in a fixed order
 * and builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first view it could not find. Instances are immutable after
 * construction.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPhotoViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root it is given to
   * ConstraintLayout, so a layout whose top element has another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainerBannerGroup;

  @NonNull
  public final FrameLayout adViewContainerBanner;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final MaterialCardView btnInfo;

  @NonNull
  public final MaterialButton btnRecover;

  @NonNull
  public final MaterialCardView btnShare;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * Private, so bind is the only way in, and bind calls it only after all ten lookups returned
   * non-null views; every field of a live instance is therefore set.
   */
  private ActivityPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainerBannerGroup, @NonNull FrameLayout adViewContainerBanner,
      @NonNull MaterialCardView btnBack, @NonNull MaterialCardView btnInfo,
      @NonNull MaterialButton btnRecover, @NonNull MaterialCardView btnShare,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerTitle,
      @NonNull ImageView imageViewPhoto, @NonNull LinearLayout layoutActions) {
    this.rootView = rootView;
    this.adContainerBannerGroup = adContainerBannerGroup;
    this.adViewContainerBanner = adViewContainerBanner;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnRecover = btnRecover;
    this.btnShare = btnShare;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.imageViewPhoto = imageViewPhoto;
    this.layoutActions = layoutActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached anywhere;
   * the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching is done by hand below; with attachToParent true the parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id that just failed; a
    // layout that has the first three views but lacks btnInfo is reported as missing btnInfo, even
    // if later views are also absent.
    missingId: {
      id = R.id.ad_container_banner_group;
      LinearLayout adContainerBannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (adContainerBannerGroup == null) {
        break missingId;
      }

      id = R.id.ad_view_container_banner;
      FrameLayout adViewContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerBanner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      MaterialCardView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      MaterialButton btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialCardView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      // Each findChildViewById result is assigned to a typed local, so a view whose class does not
      // match its declared type fails with ClassCastException rather than being reported as
      // missing.
      return new ActivityPhotoViewBinding((ConstraintLayout) rootView, adContainerBannerGroup,
          adViewContainerBanner, btnBack, btnInfo, btnRecover, btnShare, headerLayout, headerTitle,
          imageViewPhoto, layoutActions);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at a view in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
