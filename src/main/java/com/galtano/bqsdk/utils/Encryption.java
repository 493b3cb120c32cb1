package com.galtano.bqsdk.utils;

/**
 * Turns BSDKConfig's sdkKey into the JSON of Remote Config defaults that BSDKInstance starts from.
 * This build carries no cipher for the key: an app that gives no sdkKey gets an empty set of
 * defaults ("{}") and supplies its defaults through BSDKConfig.defaultRemoteConfig instead; a
 * given sdkKey cannot be read here, and initialisation reports that through onInitFalse.
 */
public final class Encryption {
    private Encryption() {
    }

    public static String decrypt(String data, String key) {
        if (data == null || data.isEmpty()) {
            return "{}";
        }
        throw new UnsupportedOperationException("The sdkKey cannot be decrypted in this build");
    }
}
