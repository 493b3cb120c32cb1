/*
 * Wraps one inflated premium-billing screen layout and hands out typed references to twenty-two of
 * its child views plus the LinearLayout root. The inflate overloads inflate the layout and pass
 * its root to bind, or a caller passes an existing view to bind directly. bind checks every
 * required id in a fixed order, stops at the first one that is absent, and reports it by resource
 * name. The object is only constructed once every view is present, so every public field is
 * non-null and never changes afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityBillingPremiumBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout to match the cast in bind, and it is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnRestore;

  /**
   * Typed as MaterialButton, so the view found under this id must be a MaterialButton or a
   * subclass. A view of a different type fails with ClassCastException at the lookup assignment
   * instead of producing the missing-view error.
   */
  @NonNull
  public final MaterialButton btnStartTrial;

  @NonNull
  public final TextView btnTerms;

  /**
   * dot0, dot1 and dot2 are typed as plain View, so any kind of view under these ids satisfies
   * bind. Only their presence is checked.
   */
  @NonNull
  public final View dot0;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  /**
   * Looked up from the root independently of dot0 to dot2. bind never checks whether those three
   * are actually children of this layout.
   */
  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout planCard;

  /**
   * The scroll container and scrollContent are each found by searching from the root, not from
   * each other. Their nesting therefore comes only from the layout resource, and bind does not
   * verify it.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Only the reference is held here. bind sets no adapter, so the caller must attach one before
   * the pager shows any pages.
   */
  @NonNull
  public final ViewPager2 slidePager;

  @NonNull
  public final LinearLayout tableCard;

  @NonNull
  public final TextView tvCloseCountdown;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind after every lookup has returned a non-null view, in the same
   * order as the parameters.
   */
  private ActivityBillingPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull TextView btnPrivacy, @NonNull TextView btnRestore,
      @NonNull MaterialButton btnStartTrial, @NonNull TextView btnTerms, @NonNull View dot0,
      @NonNull View dot1, @NonNull View dot2, @NonNull LinearLayout dots,
      @NonNull FrameLayout header, @NonNull ImageView ivClose, @NonNull LinearLayout planCard,
      @NonNull NestedScrollView scroll, @NonNull LinearLayout scrollContent,
      @NonNull ViewPager2 slidePager, @NonNull LinearLayout tableCard,
      @NonNull TextView tvCloseCountdown, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrivacy = btnPrivacy;
    this.btnRestore = btnRestore;
    this.btnStartTrial = btnStartTrial;
    this.btnTerms = btnTerms;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dots = dots;
    this.header = header;
    this.ivClose = ivClose;
    this.planCard = planCard;
    this.scroll = scroll;
    this.scrollContent = scrollContent;
    this.slidePager = slidePager;
    this.tableCard = tableCard;
    this.tvCloseCountdown = tvCloseCountdown;
    this.tvDisclaimer = tvDisclaimer;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanTitle = tvPlanTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout instance on every call for the lifetime of this object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityBillingPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so it can build layout params, with attachToRoot
   * set to false. Attaching happens afterwards through addView when attachToParent is true, and
   * bind runs in either case.
   */
  @NonNull
  public static ActivityBillingPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billing_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingPremiumBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it names the id that was not found.
    int id;
    // Any null lookup breaks straight out of this labeled block to the throw, so the return is
    // reached only when all twenty-two views exist. For example, if btnClose through dot1 are all
    // found but dot2 is missing, id is R.id.dot2 and the remaining thirteen lookups are skipped.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnStartTrial;
      MaterialButton btnStartTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrial == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.dot0;
      View dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.planCard;
      LinearLayout planCard = ViewBindings.findChildViewById(rootView, id);
      if (planCard == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.slidePager;
      ViewPager2 slidePager = ViewBindings.findChildViewById(rootView, id);
      if (slidePager == null) {
        break missingId;
      }

      id = R.id.tableCard;
      LinearLayout tableCard = ViewBindings.findChildViewById(rootView, id);
      if (tableCard == null) {
        break missingId;
      }

      id = R.id.tvCloseCountdown;
      TextView tvCloseCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCountdown == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Any other root type throws
      // ClassCastException at this point, even after every child lookup has succeeded.
      return new ActivityBillingPremiumBinding((LinearLayout) rootView, btnClose, btnPrivacy,
          btnRestore, btnStartTrial, btnTerms, dot0, dot1, dot2, dots, header, ivClose, planCard,
          scroll, scrollContent, slidePager, tableCard, tvCloseCountdown, tvDisclaimer, tvPlanPrice,
          tvPlanTitle, tvSubtitle, tvTitle);
    }
    // The message carries the full resource name of the first missing id, in the
    // "package:type/entry" form returned by getResourceName. This lets a layout mismatch be traced
    // to a single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
