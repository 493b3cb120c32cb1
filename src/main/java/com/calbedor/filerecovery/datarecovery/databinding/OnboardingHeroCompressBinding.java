/*
 * Binds the compress onboarding panel, whose FrameLayout root holds four required texts: a saving
 * text and a sizes text for photos, and the same pair for videos. Each inflate path builds the
 * layout and then calls bind, which checks all four children before the private constructor stores
 * them.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class OnboardingHeroCompressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView obPhotoSaving;

  @NonNull
  public final TextView obPhotoSizes;

  @NonNull
  public final TextView obVideoSaving;

  @NonNull
  public final TextView obVideoSizes;

  private OnboardingHeroCompressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView obPhotoSaving, @NonNull TextView obPhotoSizes,
      @NonNull TextView obVideoSaving, @NonNull TextView obVideoSizes) {
    this.rootView = rootView;
    this.obPhotoSaving = obPhotoSaving;
    this.obPhotoSizes = obPhotoSizes;
    this.obVideoSaving = obVideoSaving;
    this.obVideoSizes = obVideoSizes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingHeroCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that a given parent only supplies layout params, then adds the
   * panel to that parent when attachToParent is true. That flag therefore needs a non-null parent.
   */
  @NonNull
  public static OnboardingHeroCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_hero_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Photo views are checked before video views, saving before sizes. If only ob_video_sizes is
   * missing, the first three lookups succeed and the exception names ob_video_sizes. The root must
   * be a FrameLayout or the cast throws.
   */
  @NonNull
  public static OnboardingHeroCompressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ob_photo_saving;
      TextView obPhotoSaving = ViewBindings.findChildViewById(rootView, id);
      if (obPhotoSaving == null) {
        break missingId;
      }

      id = R.id.ob_photo_sizes;
      TextView obPhotoSizes = ViewBindings.findChildViewById(rootView, id);
      if (obPhotoSizes == null) {
        break missingId;
      }

      id = R.id.ob_video_saving;
      TextView obVideoSaving = ViewBindings.findChildViewById(rootView, id);
      if (obVideoSaving == null) {
        break missingId;
      }

      id = R.id.ob_video_sizes;
      TextView obVideoSizes = ViewBindings.findChildViewById(rootView, id);
      if (obVideoSizes == null) {
        break missingId;
      }

      return new OnboardingHeroCompressBinding((FrameLayout) rootView, obPhotoSaving, obPhotoSizes,
          obVideoSaving, obVideoSizes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
