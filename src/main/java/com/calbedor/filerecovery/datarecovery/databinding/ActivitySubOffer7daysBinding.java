/*
 * Collects the seven-day offer screen's views into one object of typed, non-null references.
 * inflate builds the view tree from R.layout.activity_sub_offer_7days and passes its root to bind.
 * bind looks up twenty-four children by id in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. bind calls the private constructor only when every lookup
 * succeeds, so a caller holding an instance can use any field without null checks.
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

public final class ActivitySubOffer7daysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id btnClose must be a FrameLayout; any other widget
   * class makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout btnClose;

  /**
   * A TextView rather than a button, so it responds to clicks only once the caller sets a listener
   * on it.
   */
  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnRestore;

  /**
   * The only MaterialButton in this binding; the layout's widget must be of this type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MaterialButton btnStartTrial;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout offerCard;

  /**
   * Declared as plain View, so any widget type with id offerDivider is accepted and no cast can
   * fail for it.
   */
  @NonNull
  public final View offerDivider;

  @NonNull
  public final LinearLayout rowToday;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * ViewPager2 shows nothing until the caller sets an adapter on it; this binding only supplies
   * the reference.
   */
  @NonNull
  public final ViewPager2 slidePager;

  @NonNull
  public final TextView tvAfterLabel;

  @NonNull
  public final TextView tvCloseCountdown;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEyebrow;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvRegularPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayPrice;

  @NonNull
  public final TextView tvWeeklyPrice;

  /**
   * Many parameters share the TextView type, so swapping two in the call from bind would still
   * compile and silently bind the wrong views; the argument order there must match this parameter
   * list. The constructor is private, so bind is its only caller.
   */
  private ActivitySubOffer7daysBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull TextView btnPrivacy, @NonNull TextView btnRestore,
      @NonNull MaterialButton btnStartTrial, @NonNull TextView btnTerms,
      @NonNull FrameLayout header, @NonNull ImageView ivClose, @NonNull LinearLayout offerCard,
      @NonNull View offerDivider, @NonNull LinearLayout rowToday, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout scrollContent, @NonNull ViewPager2 slidePager,
      @NonNull TextView tvAfterLabel, @NonNull TextView tvCloseCountdown,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvDiscount, @NonNull TextView tvEyebrow,
      @NonNull TextView tvOfferTitle, @NonNull TextView tvRegularPrice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvTodayPrice,
      @NonNull TextView tvWeeklyPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrivacy = btnPrivacy;
    this.btnRestore = btnRestore;
    this.btnStartTrial = btnStartTrial;
    this.btnTerms = btnTerms;
    this.header = header;
    this.ivClose = ivClose;
    this.offerCard = offerCard;
    this.offerDivider = offerDivider;
    this.rowToday = rowToday;
    this.scroll = scroll;
    this.scrollContent = scrollContent;
    this.slidePager = slidePager;
    this.tvAfterLabel = tvAfterLabel;
    this.tvCloseCountdown = tvCloseCountdown;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDiscount = tvDiscount;
    this.tvEyebrow = tvEyebrow;
    this.tvOfferTitle = tvOfferTitle;
    this.tvRegularPrice = tvRegularPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTodayPrice = tvTodayPrice;
    this.tvWeeklyPrice = tvWeeklyPrice;
  }

  @NonNull
  public static ActivitySubOffer7daysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubOffer7daysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind casts; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sub_offer_7days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubOffer7daysBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id that was not found; if
    // tvDiscount were missing, id would be R.id.tvDiscount at the throw even though the sixteen
    // lookups before it succeeded.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no view carries the id.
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

      id = R.id.offerCard;
      LinearLayout offerCard = ViewBindings.findChildViewById(rootView, id);
      if (offerCard == null) {
        break missingId;
      }

      id = R.id.offerDivider;
      View offerDivider = ViewBindings.findChildViewById(rootView, id);
      if (offerDivider == null) {
        break missingId;
      }

      id = R.id.rowToday;
      LinearLayout rowToday = ViewBindings.findChildViewById(rootView, id);
      if (rowToday == null) {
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
      // Like every lookup here, the generic result is cast to the variable's type on assignment,
      // so a view of another class with this id throws ClassCastException rather than breaking out
      // of the block.
      ViewPager2 slidePager = ViewBindings.findChildViewById(rootView, id);
      if (slidePager == null) {
        break missingId;
      }

      id = R.id.tvAfterLabel;
      TextView tvAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterLabel == null) {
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

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvEyebrow;
      TextView tvEyebrow = ViewBindings.findChildViewById(rootView, id);
      if (tvEyebrow == null) {
        break missingId;
      }

      id = R.id.tvOfferTitle;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvRegularPrice;
      TextView tvRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularPrice == null) {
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

      id = R.id.tvTodayPrice;
      TextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPrice;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned a view; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySubOffer7daysBinding((LinearLayout) rootView, btnClose, btnPrivacy,
          btnRestore, btnStartTrial, btnTerms, header, ivClose, offerCard, offerDivider, rowToday,
          scroll, scrollContent, slidePager, tvAfterLabel, tvCloseCountdown, tvDisclaimer,
          tvDiscount, tvEyebrow, tvOfferTitle, tvRegularPrice, tvSubtitle, tvTitle, tvTodayPrice,
          tvWeeklyPrice);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
