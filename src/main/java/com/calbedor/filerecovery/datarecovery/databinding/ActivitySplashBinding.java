/*
 * Collects the splash screen's views into typed, non-null references. inflate builds the view tree
 * from R.layout.activity_splash and passes its root to bind. bind finds the five required children
 * by id in order, then either builds the object through the private constructor or throws naming
 * the first missing id. getRoot then returns the RelativeLayout root.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView btnGetStarted;

  @NonNull
  public final AppCompatImageView icLauncher;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvSplash;

  /**
   * Private, so only bind can create instances, and only after its null checks; every field is
   * final and non-null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView btnGetStarted, @NonNull AppCompatImageView icLauncher,
      @NonNull LinearLayout layoutCenter, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView tvSplash) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.icLauncher = icLauncher;
    this.layoutCenter = layoutCenter;
    this.progressBar = progressBar;
    this.tvSplash = tvSplash;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached; the
    // caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return, so control reaches the throw with id
    // still holding the lookup that failed; a missing progressBar reports R.id.progressBar even
    // though the three earlier lookups succeeded.
    missingId: {
      id = R.id.btnGetStarted;
      MaterialCardView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.ic_launcher;
      AppCompatImageView icLauncher = ViewBindings.findChildViewById(rootView, id);
      if (icLauncher == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      TextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, btnGetStarted, icLauncher,
          layoutCenter, progressBar, tvSplash);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
