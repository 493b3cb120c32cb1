/*
 * Binds the cleanup onboarding panel, which has a FrameLayout root and a single required meta
 * text. Both inflate overloads build the view tree and then finish in bind.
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

public final class OnboardingHeroCleanupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView obCleanupMeta;

  private OnboardingHeroCleanupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView obCleanupMeta) {
    this.rootView = rootView;
    this.obCleanupMeta = obCleanupMeta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingHeroCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation and is added to afterwards, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static OnboardingHeroCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_hero_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to find, no labeled block is used: a missing ob_cleanup_meta throws at
   * once, with its resource name in the message. The root must be a FrameLayout or the cast
   * throws.
   */
  @NonNull
  public static OnboardingHeroCleanupBinding bind(@NonNull View rootView) {
    int id = R.id.ob_cleanup_meta;
    TextView obCleanupMeta = ViewBindings.findChildViewById(rootView, id);
    if (obCleanupMeta == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OnboardingHeroCleanupBinding((FrameLayout) rootView, obCleanupMeta);
  }
}
