/*
 * Stand-in for Firebase Remote Config (firebase-config is not served here): one value and where it
 * came from (FirebaseRemoteConfig.VALUE_SOURCE_*).
 */
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/**
 * Unlike the Firebase library, where this type is an interface, here it is a final class, with no
 * asByteArray.
 */
public final class FirebaseRemoteConfigValue {
    static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        if (TRUE.matcher(value).matches()) return true;
        if (FALSE.matcher(value).matches()) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    public long asLong() {
        return source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? 0L : Long.parseLong(value.trim());
    }

    public double asDouble() {
        return source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? 0D : Double.parseDouble(value.trim());
    }

    public int getSource() {
        return source;
    }
}
