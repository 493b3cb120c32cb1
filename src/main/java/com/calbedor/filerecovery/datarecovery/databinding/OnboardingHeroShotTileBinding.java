/*
 * Binds the shot tile, whose root is kept as a plain View with no children looked up. Unlike the
 * other bindings, it can only be inflated into a required parent.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calbedor.filerecovery.datarecovery.R;

public final class OnboardingHeroShotTileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OnboardingHeroShotTileBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingHeroShotTileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnboardingHeroShotTileBinding(rootView);
  }

  /**
   * The two-argument inflate attaches the tile to the parent, which is why parent must not be
   * null. The binding then wraps the parent itself, so getRoot returns the container rather than
   * the inflated tile.
   */
  @NonNull
  public static OnboardingHeroShotTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.onboarding_hero_shot_tile, parent);
    return bind(parent);
  }
}
