/*
 * Wraps the view_banner_slot layout, a bare FrameLayout with no named children, so the binding
 * exposes only its root.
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

public final class ViewBannerSlotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewBannerSlotBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerSlotBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null view. It
    // fails with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement is that the view is a FrameLayout; any other type throws
    // ClassCastException.
    return new ViewBannerSlotBinding((FrameLayout) rootView);
  }
}
