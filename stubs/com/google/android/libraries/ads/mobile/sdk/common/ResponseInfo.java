/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): where a loaded ad came
 * from. Ads of this stand-in come from no ad network, so no adapter is named.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

public final class ResponseInfo {
    private final Bundle responseExtras = new Bundle();

    public String getAdapterClassName() {
        return null;
    }

    public Bundle getResponseExtras() {
        return responseExtras;
    }
}
