package com.galtano.bqsdk.constants;

/**
 * Base Remote Config keys of the SDK's JSON configs. RemoteConfig.getString adds the
 * "_" + BSDKInitialize.sunfix suffix, as BSDKInstance.logRemoteConfigValues reads them.
 */
public final class BConstants {
    public static final String SPLASH_CONFIG = "bq_splash_config";
    public static final String NATIVE_CONFIG = "bq_native_config";
    public static final String BANNER_CONFIG = "bq_banner_config";
    public static final String INTERN_CONFIG = "bq_intern_config";
    public static final String IAP_CONFIG = "bq_iap_config";

    private BConstants() {
    }
}
