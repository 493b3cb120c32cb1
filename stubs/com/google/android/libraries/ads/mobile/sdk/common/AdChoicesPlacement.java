/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): the corner of a native
 * ad that holds the AdChoices icon.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum AdChoicesPlacement {
    TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
}
