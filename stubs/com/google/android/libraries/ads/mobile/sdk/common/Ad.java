/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): what every loaded ad
 * offers.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public interface Ad {
    ResponseInfo getResponseInfo();

    void destroy();
}
