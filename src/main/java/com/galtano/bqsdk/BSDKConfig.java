/*
 * Carries SDK setup values from app code into BSDKInitialize.initialize: key, sunfix, build type,
 * flavor, default remote config, the Google Play install flag and a Play Integrity cloud project
 * number. A config is filled either through the chained Builder, whose build() copies its fields
 * in through the static extract helpers, or through the no-argument constructor plus setters.
 * Nothing is validated, so unset strings and the map stay null.
 */
package com.galtano.bqsdk;

import java.util.Map;

public class BSDKConfig {
    private String sdkKey;
    private String sunfix;
    private String buildType;
    private String flavor;
    private Map<String, Object> defaultRemoteConfig;
    /**
     * Defaults to true, so a config made without calling the setter reports true; the Builder
     * keeps the same default.
     */
    private boolean enforceGooglePlayInstall = true;
    /**
     * Stays 0 unless a caller supplies a number, in both the Builder path and the setter path.
     */
    private long playIntegrityCloudProjectNumber = 0;

    /**
     * Copies every Builder field in one pass through the static extract helpers, so the Builder's
     * defaults (true, 0) carry over when unset. The map is assigned by reference, so the config
     * and the Builder hold the same map object.
     */
    public BSDKConfig(Builder builder) {
        buildType = Builder.extractBuildType(builder);
        flavor = Builder.extractFlavor(builder);
        sdkKey = Builder.extractSdkKey(builder);
        sunfix = Builder.extractSunfix(builder);
        defaultRemoteConfig = Builder.extractDefaultRemoteConfig(builder);
        enforceGooglePlayInstall = Builder.extractEnforceGooglePlayInstall(builder);
        playIntegrityCloudProjectNumber = Builder.extractPlayIntegrityCloudProjectNumber(builder);
    }

    /**
     * Leaves the strings and the map null and keeps the field initialisers, for callers that fill
     * values through the setters.
     */
    public BSDKConfig() {
    }


    public String getBuildType() {
        return buildType;
    }

    public Map<String, Object> getDefaultRemoteConfig() {
        return defaultRemoteConfig;
    }

    public String getFlavor() {
        return flavor;
    }

    public long getPlayIntegrityCloudProjectNumber() {
        return playIntegrityCloudProjectNumber;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getSunfix() {
        return sunfix;
    }

    public boolean isEnforceGooglePlayInstall() {
        return enforceGooglePlayInstall;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public void setDefaultRemoteConfig(Map<String, Object> defaultRemoteConfig) {
        this.defaultRemoteConfig = defaultRemoteConfig;
    }

    public void setEnforceGooglePlayInstall(boolean enforceGooglePlayInstall) {
        this.enforceGooglePlayInstall = enforceGooglePlayInstall;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public void setPlayIntegrityCloudProjectNumber(long playIntegrityCloudProjectNumber) {
        this.playIntegrityCloudProjectNumber = playIntegrityCloudProjectNumber;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void setSunfix(String sunfix) {
        this.sunfix = sunfix;
    }


    /**
     * Mirrors the outer fields and defaults one for one; the static extract helpers exist so the
     * outer constructor can read the private fields.
     */
    public static class Builder {
        private String sdkKey;
        private String sunfix;
        private String buildType;
        private String flavor;
        private Map<String, Object> defaultRemoteConfig;
        private boolean enforceGooglePlayInstall = true;
        private long playIntegrityCloudProjectNumber = 0;

        public static String extractBuildType(Builder builder) {
            return builder.buildType;
        }

        /**
         * Returns a raw Map, which the constructor stores as Map<String, Object>.
         */
        public static Map extractDefaultRemoteConfig(Builder builder) {
            return builder.defaultRemoteConfig;
        }

        public static boolean extractEnforceGooglePlayInstall(Builder builder) {
            return builder.enforceGooglePlayInstall;
        }

        public static String extractFlavor(Builder builder) {
            return builder.flavor;
        }

        public static long extractPlayIntegrityCloudProjectNumber(Builder builder) {
            return builder.playIntegrityCloudProjectNumber;
        }

        public static String extractSdkKey(Builder builder) {
            return builder.sdkKey;
        }

        public static String extractSunfix(Builder builder) {
            return builder.sunfix;
        }

        /**
         * Each call makes a new config from the current values, so one Builder can produce several
         * configs. Later setter calls leave configs already built unchanged, except that a
         * passed-in map stays shared.
         */
        public BSDKConfig build() {
            return new BSDKConfig(this);
        }

        /**
         * Setters return this so calls chain, e.g. new
         * Builder().setSdkKey(k).setFlavor(f).build().
         */
        public Builder setBuildType(String buildType) {
            this.buildType = buildType;
            return this;
        }

        public Builder setDefaultRemoteConfig(Map<String, Object> defaultRemoteConfig) {
            this.defaultRemoteConfig = defaultRemoteConfig;
            return this;
        }

        public Builder setEnforceGooglePlayInstall(boolean enforceGooglePlayInstall) {
            this.enforceGooglePlayInstall = enforceGooglePlayInstall;
            return this;
        }

        public Builder setFlavor(String flavor) {
            this.flavor = flavor;
            return this;
        }

        public Builder setPlayIntegrityCloudProjectNumber(long playIntegrityCloudProjectNumber) {
            this.playIntegrityCloudProjectNumber = playIntegrityCloudProjectNumber;
            return this;
        }

        public Builder setSdkKey(String sdkKey) {
            this.sdkKey = sdkKey;
            return this;
        }

        public Builder setSunfix(String sunfix) {
            this.sunfix = sunfix;
            return this;
        }


    }
}
