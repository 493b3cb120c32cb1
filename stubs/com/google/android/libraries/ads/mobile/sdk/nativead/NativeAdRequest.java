/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): a native ad request.
 */
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class NativeAdRequest extends AdRequest {
    private final AdChoicesPlacement adChoicesPlacement;

    private NativeAdRequest(String adUnitId, AdChoicesPlacement adChoicesPlacement) {
        super(adUnitId);
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public AdChoicesPlacement getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public static final class Builder {
        private final String adUnitId;
        private AdChoicesPlacement adChoicesPlacement = AdChoicesPlacement.TOP_RIGHT;

        /**
         * Unlike the SDK's builder, which also takes the list of native ad types to request, this
         * stub's takes only the ad unit id.
         */
        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setAdChoicesPlacement(AdChoicesPlacement placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(adUnitId, adChoicesPlacement);
        }
    }
}
