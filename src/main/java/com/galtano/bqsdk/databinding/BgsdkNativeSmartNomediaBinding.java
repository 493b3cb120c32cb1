/*
 * Wraps an inflated bgsdk_native_smart_nomedia view whose root is a NativeAdView. Inflation in
 * either overload finishes in bind, which throws NullPointerException for a null root and
 * otherwise casts it. The binding stores that single root and returns it from getRoot.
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
 * Holds the root of R.layout.bgsdk_native_smart_nomedia; its views are looked up by id where they are filled.
 */
public final class BgsdkNativeSmartNomediaBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    private BgsdkNativeSmartNomediaBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static BgsdkNativeSmartNomediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgsdkNativeSmartNomediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so that attaching stays under the attachToParent flag.
        // With that flag set, parent must not be null.
        View root = inflater.inflate(R.layout.bgsdk_native_smart_nomedia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgsdkNativeSmartNomediaBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Only the root is checked and cast here; no child view is looked up, so a missing child
        // never makes this fail.
        return new BgsdkNativeSmartNomediaBinding((NativeAdView) rootView);
    }
}
