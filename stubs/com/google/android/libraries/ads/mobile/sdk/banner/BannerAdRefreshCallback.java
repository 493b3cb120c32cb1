/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here). This stand-in never
 * refreshes a banner by itself.
 */
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface BannerAdRefreshCallback {
    default void onAdRefreshed() {
    }

    default void onAdFailedToRefresh(LoadAdError error) {
    }
}
