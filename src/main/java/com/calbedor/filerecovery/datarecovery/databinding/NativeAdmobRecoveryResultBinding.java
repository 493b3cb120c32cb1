/*
 * Binds the views of the native ad result layout into typed fields so callers can fill a native ad
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child in a fixed order and fails on the first one that is missing. So a
 * successful instance always holds non-null references to the root NativeAdView and all eight
 * children.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdmobRecoveryResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as NativeAdView because bind casts the root to
   * that type.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ConstraintLayout adUnitContent;

  @NonNull
  public final RelativeLayout contentLayout;

  private NativeAdmobRecoveryResultBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull TextView adBody,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull TextView adLabel,
      @NonNull MediaView adMedia, @NonNull ConstraintLayout adUnitContent,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adLabel = adLabel;
    this.adMedia = adMedia;
    this.adUnitContent = adUnitContent;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobRecoveryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdmobRecoveryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards only when asked; parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.native_admob_recovery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdmobRecoveryResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still
    // holding the first missing view's id; the block only completes normally through the return.
    missingId: {
      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      ConstraintLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root passed in must be a NativeAdView, otherwise this cast throws ClassCastException
      // after all children were found.
      return new NativeAdmobRecoveryResultBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adLabel, adMedia, adUnitContent, contentLayout);
    }
    // Turns the numeric id into its resource name so the exception names the view, for example the
    // ad_media entry if that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
