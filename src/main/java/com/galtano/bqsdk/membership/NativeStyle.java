package com.galtano.bqsdk.membership;

/**
 * Layout of a native ad, from the style string of the native config.
 */
public enum NativeStyle {
    SMALL, SMALL2, SMALL3, SMART, MID, MID2, MID3, MID4, FULL_SCREEN, BIG, BIG2, BIG3, ONBOARDING, NO_MEDIA
}
