/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here).
 */
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus status);
}
