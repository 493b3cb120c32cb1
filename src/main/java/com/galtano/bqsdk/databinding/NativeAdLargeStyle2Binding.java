/*
 * Gives typed access to an inflated native_ad_large_style_2 view, whose root is a NativeAdView.
 * Both inflate overloads end in bind, which throws on a null root and casts it otherwise. The
 * binding holds nothing but that root.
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
 * Holds the root of R.layout.native_ad_large_style_2; its views are looked up by id where they are filled.
 */
public final class NativeAdLargeStyle2Binding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    private NativeAdLargeStyle2Binding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdLargeStyle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdLargeStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching keeps the root's layout params. The
        // explicit addView below then needs a parent when attachToParent is set.
        View root = inflater.inflate(R.layout.native_ad_large_style_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdLargeStyle2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException for a root that is not a NativeAdView, so no binding
        // is created.
        return new NativeAdLargeStyle2Binding((NativeAdView) rootView);
    }
}
