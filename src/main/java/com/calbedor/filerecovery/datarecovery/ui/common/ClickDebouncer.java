/*
 * Reports whether a click falls within 700 ms of the last accepted one.
 */
package com.calbedor.filerecovery.datarecovery.ui.common;

import android.os.SystemClock;

public final class ClickDebouncer {
    public static long lastClickTime;
    public static final ClickDebouncer instance = new ClickDebouncer();

    public static final boolean isRapidClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 700L) {
            return true;
        }
        // Only accepted clicks move the timestamp: clicks at 0, 600 and 1300 ms give false, true,
        // false.
        lastClickTime = now;
        return false;
    }
}
