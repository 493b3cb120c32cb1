/*
 * Gives typed, non-null access to the views of the activity_billing_standard layout. Callers get
 * an instance in one of two ways: either inflate overload inflates the layout and then calls bind,
 * or bind is called directly on a view tree inflated elsewhere. bind looks up each required child
 * by resource ID in a fixed order, stops at the first one that is absent and throws with that ID's
 * name. Only when all are found does it cast the root to ConstraintLayout and hand everything to
 * the private constructor. All fields are final, so one binding always refers to one view tree.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ActivityBillingStandardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; unlike the other fields it is not found by ID but is
   * the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant that bind found under the ID for that name. None can be
   * null, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout btnFreeTrial;

  @NonNull
  public final RelativeLayout btnMonthly;

  @NonNull
  public final RelativeLayout btnWeekly;

  @NonNull
  public final ConstraintLayout centerCoverImage;

  @NonNull
  public final ImageView check1Basic;

  @NonNull
  public final ImageView check1Premium;

  /**
   * Declared as AppCompatImageView while check1Premium and check5Premium are plain ImageView. The
   * generic lookup in bind is cast to the declared type on assignment, so the view with this ID
   * must be an AppCompatImageView or a subclass; otherwise bind ends in ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView check3Premium;

  @NonNull
  public final AppCompatImageView check4Premium;

  @NonNull
  public final ImageView check5Premium;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final ImageView imgAnimationButton;

  @NonNull
  public final ImageView imgSubSplashUpdateICon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFeature1Icon;

  @NonNull
  public final AppCompatImageView ivFeature3Icon;

  @NonNull
  public final AppCompatImageView ivFeature4Icon;

  @NonNull
  public final AppCompatImageView ivFeature5Icon;

  @NonNull
  public final TextView minus3Basic;

  @NonNull
  public final TextView minus4Basic;

  @NonNull
  public final TextView minus5Basic;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  @NonNull
  public final TextView tvButtonMonthlyDesc;

  @NonNull
  public final TextView tvButtonWeeklyDesc;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFeature1;

  @NonNull
  public final TextView tvFeature3;

  @NonNull
  public final TextView tvFeature4;

  @NonNull
  public final TextView tvFeature5;

  @NonNull
  public final TextView tvPolicyDesc;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so every instance comes from bind, which has already checked each argument; the
   * constructor stores references only and validates nothing itself.
   */
  private ActivityBillingStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull RelativeLayout btnFreeTrial,
      @NonNull RelativeLayout btnMonthly, @NonNull RelativeLayout btnWeekly,
      @NonNull ConstraintLayout centerCoverImage, @NonNull ImageView check1Basic,
      @NonNull ImageView check1Premium, @NonNull AppCompatImageView check3Premium,
      @NonNull AppCompatImageView check4Premium, @NonNull ImageView check5Premium,
      @NonNull RelativeLayout closeLayout, @NonNull ImageView imgAnimationButton,
      @NonNull ImageView imgSubSplashUpdateICon, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFeature1Icon, @NonNull AppCompatImageView ivFeature3Icon,
      @NonNull AppCompatImageView ivFeature4Icon, @NonNull AppCompatImageView ivFeature5Icon,
      @NonNull TextView minus3Basic, @NonNull TextView minus4Basic, @NonNull TextView minus5Basic,
      @NonNull TextView tvBasic, @NonNull TextView tvButtonFreeTrialDesc,
      @NonNull TextView tvButtonMonthlyDesc, @NonNull TextView tvButtonWeeklyDesc,
      @NonNull TextView tvClose, @NonNull TextView tvFeature1, @NonNull TextView tvFeature3,
      @NonNull TextView tvFeature4, @NonNull TextView tvFeature5, @NonNull TextView tvPolicyDesc,
      @NonNull TextView tvPremium, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.centerCoverImage = centerCoverImage;
    this.check1Basic = check1Basic;
    this.check1Premium = check1Premium;
    this.check3Premium = check3Premium;
    this.check4Premium = check4Premium;
    this.check5Premium = check5Premium;
    this.closeLayout = closeLayout;
    this.imgAnimationButton = imgAnimationButton;
    this.imgSubSplashUpdateICon = imgSubSplashUpdateICon;
    this.ivClose = ivClose;
    this.ivFeature1Icon = ivFeature1Icon;
    this.ivFeature3Icon = ivFeature3Icon;
    this.ivFeature4Icon = ivFeature4Icon;
    this.ivFeature5Icon = ivFeature5Icon;
    this.minus3Basic = minus3Basic;
    this.minus4Basic = minus4Basic;
    this.minus5Basic = minus5Basic;
    this.tvBasic = tvBasic;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
    this.tvClose = tvClose;
    this.tvFeature1 = tvFeature1;
    this.tvFeature3 = tvFeature3;
    this.tvFeature4 = tvFeature4;
    this.tvFeature5 = tvFeature5;
    this.tvPolicyDesc = tvPolicyDesc;
    this.tvPremium = tvPremium;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns the view that was passed to bind, with the ConstraintLayout type that bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used for layout params and nothing is
   * attached, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true requires a non-null parent, since addView is then called on it; a
   * null parent with true fails with NullPointerException after inflation.
   */
  @NonNull
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate would otherwise return the
    // parent instead of the inflated view, and bind must receive the layout's own root. The parent
    // is still passed so that the root gets layout params generated by it.
    View root = inflater.inflate(R.layout.activity_billing_standard, parent, false);
    // Attaching is done by hand afterwards, which keeps root pointing at the inflated view in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree carries these IDs. Lookups run in field order and the first miss
   * ends the search, so when several views are missing only the earliest is reported. For example,
   * with both btn_close and tvTitle2 absent, the message names btn_close.
   */
  @NonNull
  public static ActivityBillingStandardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit for failures: each break skips the return and falls
    // through to the throw below, with id still set to the ID whose lookup just failed.
    missingId: {
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_free_trial;
      RelativeLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.btn_monthly;
      RelativeLayout btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_weekly;
      RelativeLayout btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.center_coverImage;
      ConstraintLayout centerCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (centerCoverImage == null) {
        break missingId;
      }

      id = R.id.check1_Basic;
      ImageView check1Basic = ViewBindings.findChildViewById(rootView, id);
      if (check1Basic == null) {
        break missingId;
      }

      id = R.id.check1_Premium;
      ImageView check1Premium = ViewBindings.findChildViewById(rootView, id);
      if (check1Premium == null) {
        break missingId;
      }

      id = R.id.check3_Premium;
      AppCompatImageView check3Premium = ViewBindings.findChildViewById(rootView, id);
      if (check3Premium == null) {
        break missingId;
      }

      id = R.id.check4_Premium;
      AppCompatImageView check4Premium = ViewBindings.findChildViewById(rootView, id);
      if (check4Premium == null) {
        break missingId;
      }

      id = R.id.check5_Premium;
      ImageView check5Premium = ViewBindings.findChildViewById(rootView, id);
      if (check5Premium == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.imgAnimationButton;
      ImageView imgAnimationButton = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimationButton == null) {
        break missingId;
      }

      id = R.id.img_SubSplashUpdate_ICon;
      ImageView imgSubSplashUpdateICon = ViewBindings.findChildViewById(rootView, id);
      if (imgSubSplashUpdateICon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFeature1Icon;
      AppCompatImageView ivFeature1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature1Icon == null) {
        break missingId;
      }

      id = R.id.ivFeature3Icon;
      AppCompatImageView ivFeature3Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature3Icon == null) {
        break missingId;
      }

      id = R.id.ivFeature4Icon;
      AppCompatImageView ivFeature4Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature4Icon == null) {
        break missingId;
      }

      id = R.id.ivFeature5Icon;
      AppCompatImageView ivFeature5Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature5Icon == null) {
        break missingId;
      }

      id = R.id.minus3_Basic;
      TextView minus3Basic = ViewBindings.findChildViewById(rootView, id);
      if (minus3Basic == null) {
        break missingId;
      }

      id = R.id.minus4_Basic;
      TextView minus4Basic = ViewBindings.findChildViewById(rootView, id);
      if (minus4Basic == null) {
        break missingId;
      }

      id = R.id.minus5_Basic;
      TextView minus5Basic = ViewBindings.findChildViewById(rootView, id);
      if (minus5Basic == null) {
        break missingId;
      }

      id = R.id.tv_Basic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tv_button_free_trial_desc;
      TextView tvButtonFreeTrialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonFreeTrialDesc == null) {
        break missingId;
      }

      id = R.id.tv_button_monthly_desc;
      TextView tvButtonMonthlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonMonthlyDesc == null) {
        break missingId;
      }

      id = R.id.tv_button_weekly_desc;
      TextView tvButtonWeeklyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonWeeklyDesc == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFeature1;
      TextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }

      id = R.id.tvFeature3;
      TextView tvFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature3 == null) {
        break missingId;
      }

      id = R.id.tvFeature4;
      TextView tvFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature4 == null) {
        break missingId;
      }

      id = R.id.tvFeature5;
      TextView tvFeature5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature5 == null) {
        break missingId;
      }

      id = R.id.tv_policy_desc;
      TextView tvPolicyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyDesc == null) {
        break missingId;
      }

      id = R.id.tv_Premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The root is cast only now, so a root of
      // another type that still holds every ID throws ClassCastException here.
      return new ActivityBillingStandardBinding((ConstraintLayout) rootView, btnClose, btnFreeTrial,
          btnMonthly, btnWeekly, centerCoverImage, check1Basic, check1Premium, check3Premium,
          check4Premium, check5Premium, closeLayout, imgAnimationButton, imgSubSplashUpdateICon,
          ivClose, ivFeature1Icon, ivFeature3Icon, ivFeature4Icon, ivFeature5Icon, minus3Basic,
          minus4Basic, minus5Basic, tvBasic, tvButtonFreeTrialDesc, tvButtonMonthlyDesc,
          tvButtonWeeklyDesc, tvClose, tvFeature1, tvFeature3, tvFeature4, tvFeature5, tvPolicyDesc,
          tvPremium, tvTitle1, tvTitle2);
    }
    // Turns the numeric ID left by the failing lookup into its package:type/entry resource name,
    // so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind see it without
    // any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
