/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): a banner request.
 */
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class BannerAdRequest extends AdRequest {
    private final AdSize adSize;
    private final Bundle googleExtras;

    private BannerAdRequest(String adUnitId, AdSize adSize, Bundle googleExtras) {
        super(adUnitId);
        this.adSize = adSize;
        this.googleExtras = googleExtras;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * BannerAd.load never reads these extras, whereas the real SDK sends them with the ad request.
     */
    public Bundle getGoogleExtrasBundle() {
        return googleExtras;
    }

    public static final class Builder {
        private final String adUnitId;
        private final AdSize adSize;
        private Bundle googleExtras = new Bundle();

        public Builder(String adUnitId, AdSize adSize) {
            this.adUnitId = adUnitId;
            this.adSize = adSize;
        }

        public Builder setGoogleExtrasBundle(Bundle extras) {
            this.googleExtras = extras;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(adUnitId, adSize, googleExtras);
        }
    }
}
