/*
 * Binds the native_admob_big_new_mid layout, whose root view must be a NativeAdView, and exposes
 * only that root. Every inflate overload ends in bind.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binds native_admob_big_new_mid, a native ad template; the ad loader fills its asset views.
 */
public final class NativeAdmobBigNewMidBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  private NativeAdmobBigNewMidBinding(@NonNull NativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobBigNewMidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdmobBigNewMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent passed as false, so parent only supplies layout
    // params here; the explicit addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.native_admob_big_new_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdmobBigNewMidBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new NativeAdmobBigNewMidBinding((NativeAdView) rootView);
  }
}
