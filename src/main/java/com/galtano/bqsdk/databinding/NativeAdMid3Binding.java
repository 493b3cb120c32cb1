/*
 * Wraps an inflated native_ad_mid_3 view whose root is a NativeAdView. Either inflate overload
 * hands the root to bind, which checks it for null and casts it. getRoot returns that same single
 * stored view.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtano.bqsdk.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the root of R.layout.native_ad_mid_3; its views are looked up by id where they are filled.
 */
public final class NativeAdMid3Binding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    private NativeAdMid3Binding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdMid3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdMid3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached by the inflater itself. The addView below does it only when
        // asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.native_ad_mid_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdMid3Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of the wrong class throws ClassCastException at this cast.
        return new NativeAdMid3Binding((NativeAdView) rootView);
    }
}
