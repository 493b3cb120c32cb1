package com.galtano.bqsdk.firebase;

import com.galtano.bqsdk.BSDKInitialize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads the SDK's Remote Config keys, which carry the app's suffix: getString("bq_splash_config")
 * with sunfix "v1" reads "bq_splash_config_v1". Before BSDKInstance has set up Remote Config the
 * answer is "", which every parser treats as no config.
 */
public final class RemoteConfig {
    private RemoteConfig() {
    }

    public static String getString(String key) {
        FirebaseRemoteConfig config = FirebaseUtils.firebaseRemoteConfig;
        if (config == null) {
            return "";
        }
        return config.getString(key + "_" + BSDKInitialize.sunfix);
    }
}
