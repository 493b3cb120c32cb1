/*
 * Wraps one inflated billing-offer screen layout and hands out typed references to twelve of its
 * child views plus the RelativeLayout root. Callers either inflate the layout through one of the
 * two inflate overloads, which then call bind, or pass an already inflated view straight to bind.
 * bind looks up every child by id in a fixed order and builds the object only when all of them are
 * found. After that, the fields and the root stay fixed for the life of the object.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ActivityBillingOfferBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type matches the layout's
   * top-level RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and it cannot be null
   * because bind refuses to construct the object while any lookup returned null.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout btnFreeTrial;

  @NonNull
  public final RelativeLayout btnPrivacyPolicy;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountDownDiscount;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all twelve
   * lookups have succeeded.
   */
  private ActivityBillingOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout btnClose,
      @NonNull RelativeLayout btnFreeTrial, @NonNull RelativeLayout btnPrivacyPolicy,
      @NonNull RelativeLayout closeLayout, @NonNull AppCompatImageView ivBanner,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivMove,
      @NonNull TextView tvButtonFreeTrialDesc, @NonNull TextView tvClose,
      @NonNull TextView tvCountDownDiscount, @NonNull TextView tvPolicyDesc) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.closeLayout = closeLayout;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvClose = tvClose;
    this.tvCountDownDiscount = tvCountDownDiscount;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  /**
   * Returns the same root view on every call. Callers typically hand it to setContentView or add
   * it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached anywhere and gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets LayoutInflater build layout params for the root from it, while
   * attachToRoot stays false. Attaching is then done separately through addView, and bind runs on
   * the inflated root in both cases.
   */
  @NonNull
  public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billing_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingOfferBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a break leaves the block, it still holds the id
    // that failed, which the error message reports.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the return.
    // For example, if bottomLayout is found but btnClose is not, id equals R.id.btnClose and none
    // of the later lookups run.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFreeTrial;
      RelativeLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      RelativeLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMove;
      AppCompatImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.tvButtonFreeTrialDesc;
      TextView tvButtonFreeTrialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonFreeTrialDesc == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCountDownDiscount;
      TextView tvCountDownDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDiscount == null) {
        break missingId;
      }

      id = R.id.tvPolicyDesc;
      TextView tvPolicyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyDesc == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a RelativeLayout. Passing any other view type
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityBillingOfferBinding((RelativeLayout) rootView, bottomLayout, btnClose,
          btnFreeTrial, btnPrivacyPolicy, closeLayout, ivBanner, ivClose, ivMove,
          tvButtonFreeTrialDesc, tvClose, tvCountDownDiscount, tvPolicyDesc);
    }
    // getResourceName returns the full "package:type/entry" form of the id, so the message names
    // exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
