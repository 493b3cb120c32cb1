/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): MobileAds.initialize
 * completes at once and reports through the listener on the caller's thread.
 */
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationConfig config,
            OnAdapterInitializationCompleteListener listener) {
        if (config.getApplicationId() == null || config.getApplicationId().isEmpty()) {
            throw new IllegalArgumentException("Application ID missing");
        }
        listener.onAdapterInitializationComplete(new InitializationStatus());
    }
}
