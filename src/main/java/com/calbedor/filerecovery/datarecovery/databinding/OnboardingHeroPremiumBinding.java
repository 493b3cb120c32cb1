/*
 * Wraps the premium onboarding panel. Its FrameLayout root is its only reference, and no child
 * views are looked up.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbedor.filerecovery.datarecovery.R;

public final class OnboardingHeroPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OnboardingHeroPremiumBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingHeroPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a given parent supplies layout params and is added to
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static OnboardingHeroPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_hero_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Annotations do not stop a null at runtime, so a null root is rejected here by name. With no
   * children to find, the only other failure is a root that is not a FrameLayout.
   */
  @NonNull
  public static OnboardingHeroPremiumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnboardingHeroPremiumBinding((FrameLayout) rootView);
  }
}
