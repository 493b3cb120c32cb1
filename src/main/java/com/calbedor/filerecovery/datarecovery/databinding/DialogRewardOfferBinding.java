/*
 * View binding for the reward-offer dialog layout, whose root is a ScrollView. Both inflate
 * overloads inflate R.layout.dialog_reward_offer and pass the result to bind. bind looks up ten
 * child views by id and stores them in final fields through the private constructor. A binding is
 * only built when every view is present; bind throws instead of returning a partial one.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRewardOfferBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final MaterialButton btnPremium;

  @NonNull
  public final LinearLayout btnWatchAds;

  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchAds;

  @NonNull
  public final TextView tvWatchNote;

  @NonNull
  public final TextView watchIcon;

  private DialogRewardOfferBinding(@NonNull ScrollView rootView, @NonNull FrameLayout btnClose,
      @NonNull TextView btnLater, @NonNull MaterialButton btnPremium,
      @NonNull LinearLayout btnWatchAds, @NonNull LinearLayout sheet, @NonNull TextView tvBody,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchAds, @NonNull TextView tvWatchNote,
      @NonNull TextView watchIcon) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.btnPremium = btnPremium;
    this.btnWatchAds = btnWatchAds;
    this.sheet = sheet;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.tvWatchAds = tvWatchAds;
    this.tvWatchNote = tvWatchNote;
    this.watchIcon = watchIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // Attaching is done by addView below, and passing attachToParent as true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_reward_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardOfferBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. When a lookup returns null and the labeled block is left,
    // it still holds the id of the first missing view, checked in the order listed.
    int id;
    missingId: {
      id = R.id.btnClose;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-id path.
      MaterialButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnWatchAds;
      LinearLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchAds;
      TextView tvWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAds == null) {
        break missingId;
      }

      id = R.id.tvWatchNote;
      TextView tvWatchNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNote == null) {
        break missingId;
      }

      id = R.id.watchIcon;
      TextView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ScrollView root; any other view type throws
      // ClassCastException here.
      return new DialogRewardOfferBinding((ScrollView) rootView, btnClose, btnLater, btnPremium,
          btnWatchAds, sheet, tvBody, tvTitle, tvWatchAds, tvWatchNote, watchIcon);
    }
    // Reached only after a lookup failed; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.calbedor.filerecovery.datarecovery:id/btnClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
