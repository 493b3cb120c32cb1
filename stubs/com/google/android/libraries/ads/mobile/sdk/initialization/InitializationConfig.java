/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): the settings handed to
 * MobileAds.initialize.
 */
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationConfig {
    private final String applicationId;

    private InitializationConfig(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public static final class Builder {
        private final String applicationId;

        public Builder(String applicationId) {
            this.applicationId = applicationId;
        }

        /** No native-ad validator runs in this stand-in, so there is nothing to turn off. */
        public Builder setNativeValidatorDisabled() {
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(applicationId);
        }
    }
}
