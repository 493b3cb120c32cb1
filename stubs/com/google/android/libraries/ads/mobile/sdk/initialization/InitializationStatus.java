/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): the status handed to
 * the initialization listener. No mediation adapters exist, so it holds nothing.
 */
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
