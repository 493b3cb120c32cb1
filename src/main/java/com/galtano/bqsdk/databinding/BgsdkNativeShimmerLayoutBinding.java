/*
 * Inflates or wraps the native-ad shimmer placeholder layout. Only the root is kept, so bind just
 * checks it for null and casts it.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galtano.bqsdk.R;

/**
 * Holds the root of R.layout.bgsdk_native_shimmer_layout; its views are looked up by id where they are filled.
 */
public final class BgsdkNativeShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private BgsdkNativeShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgsdkNativeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgsdkNativeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching and added to the parent only on request, so the
        // returned binding wraps the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.bgsdk_native_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgsdkNativeShimmerLayoutBinding bind(@NonNull View rootView) {
        // Guards against a null root passed from Java, where the annotation is not enforced.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ShimmerFrameLayout fails this cast with ClassCastException.
        return new BgsdkNativeShimmerLayoutBinding((ShimmerFrameLayout) rootView);
    }
}
