/*
 * Gives typed, non-null access to the views of the activity_billing_standard_buy_now layout, whose
 * root must be a LinearLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up twelve required children by ID in a fixed order and throws a
 * NullPointerException naming the first ID not found. Otherwise it casts the root and passes all
 * views to the private constructor. Unlike the standard billing binding, it requires imgClose and
 * a yearly description text, and it has no feature, check or close-layout views.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ActivityBillingStandardBuyNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the descendant found under its ID in bind and is never null once
   * constructed.
   */
  @NonNull
  public final RelativeLayout btnFreeTrial;

  @NonNull
  public final RelativeLayout btnMonthly;

  @NonNull
  public final RelativeLayout btnWeekly;

  @NonNull
  public final ImageView imgAnimationButton;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSubSplashUpdateICon;

  @NonNull
  public final TextView tvButtonMonthlyDesc;

  @NonNull
  public final TextView tvButtonWeeklyDesc;

  /**
   * Looked up as tv_button_yearly_desc, an ID the standard binding does not require, so this
   * layout must define it or bind fails.
   */
  @NonNull
  public final TextView tvButtonYearlyDesc;

  @NonNull
  public final TextView tvPolicyDesc;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private; only bind creates instances, and only after all lookups succeed.
   */
  private ActivityBillingStandardBuyNowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnFreeTrial, @NonNull RelativeLayout btnMonthly,
      @NonNull RelativeLayout btnWeekly, @NonNull ImageView imgAnimationButton,
      @NonNull ImageView imgClose, @NonNull ImageView imgSubSplashUpdateICon,
      @NonNull TextView tvButtonMonthlyDesc, @NonNull TextView tvButtonWeeklyDesc,
      @NonNull TextView tvButtonYearlyDesc, @NonNull TextView tvPolicyDesc,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.imgAnimationButton = imgAnimationButton;
    this.imgClose = imgClose;
    this.imgSubSplashUpdateICon = imgSubSplashUpdateICon;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
    this.tvButtonYearlyDesc = tvButtonYearlyDesc;
    this.tvPolicyDesc = tvPolicyDesc;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingStandardBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned LinearLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingStandardBuyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind. An
    // attachToParent of true then calls addView on parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_billing_standard_buy_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent ID in this order, so only that one is reported even if later
   * ones are missing too.
   */
  @NonNull
  public static ActivityBillingStandardBuyNowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw, with id holding the failed lookup's ID.
    missingId: {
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

      id = R.id.imgAnimationButton;
      ImageView imgAnimationButton = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimationButton == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_SubSplashUpdate_ICon;
      ImageView imgSubSplashUpdateICon = ViewBindings.findChildViewById(rootView, id);
      if (imgSubSplashUpdateICon == null) {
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

      id = R.id.tv_button_yearly_desc;
      TextView tvButtonYearlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonYearlyDesc == null) {
        break missingId;
      }

      id = R.id.tv_policy_desc;
      TextView tvPolicyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyDesc == null) {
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

      // The LinearLayout cast comes after the twelve lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityBillingStandardBuyNowBinding((LinearLayout) rootView, btnFreeTrial,
          btnMonthly, btnWeekly, imgAnimationButton, imgClose, imgSubSplashUpdateICon,
          tvButtonMonthlyDesc, tvButtonWeeklyDesc, tvButtonYearlyDesc, tvPolicyDesc, tvTitle1,
          tvTitle2);
    }
    // Resolves the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
