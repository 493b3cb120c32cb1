/*
 * Static guard that reports a click as rapid when it comes within 700 ms of the last accepted
 * click, measured on the uptime clock.
 */
package com.calbedor.filerecovery.datarecovery.ui.common;

import android.os.SystemClock;

public final class ClickDebounce {
    private static final long MIN_CLICK_INTERVAL = 700L;

    public static final ClickDebounce instance = new ClickDebounce();

    public static long lastClickTime = 0;

    public static boolean isRapidClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks leave lastClickTime alone. For clicks at t, t+500 and t+800 ms, the
        // second is rejected and the third accepted, because 800 is at least 700.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
