package com.galtano.bqsdk.intro;

import p3.a_2;
import p3.b_2;

/**
 * Available onboarding layouts.
 */
public enum BQOnboardingStyle {
    CLASSIC,
    SHOWCASE;

    private static final a_2 entries;

    public static final a_2 getEntries() {
        return entries;
    }

    static {
        // entries is built once, when the class loads, from values().
        BQOnboardingStyle[] styles = values();
        entries = b_2.a(styles);
    }
}
