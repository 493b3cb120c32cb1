package com.galtano.bqsdk.admob.v2;

import android.os.SystemClock;
import android.util.Log;

import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.SplashFlowResponse;

/**
 * Decides whether a ready app-open ad may show based on the membership
 * {@link SplashFlowResponse} configuration.
 * <p>Enforced limits: limit by session (count since process launch) and
 * frequency (cool-down time between shows).
 */
public final class AppOpenShowLimits {
    private static final String TAG = "AppOpenShowLimits";

    /**
     * Both reset only when the process restarts. A lastShownAtMs of 0 means no show yet, so the
     * frequency check is skipped.
     */
    private static int shownThisSession = 0;
    private static long lastShownAtMs = 0L;

    public static final AppOpenShowLimits INSTANCE = new AppOpenShowLimits();

    private AppOpenShowLimits() { }

    /**
     * Returns true if the app-open ad is allowed to show now.
     * Reads the latest {@link SplashFlowResponse} from membership response config.
     */
    public static boolean canShow() {
        SplashFlowResponse cfg = MemberShipResponse.getInstance().getSplashFollow();
        if (cfg == null) {
            // Without config, nothing is limited.
            return true;
        }

        int perSessionLimit = cfg.getOpenAdsLimitBySession();
        // A limit of 0 or less disables the per-session cap.
        if (perSessionLimit > 0 && shownThisSession >= perSessionLimit) {
            Log.d(TAG, "Skip app-open: " + shownThisSession + "/" + perSessionLimit + " shown this session");
            return false;
        }

        // Frequency: minimum gap between two shows, in milliseconds.
        long freqMs = (long) cfg.getOpenAdsFrequencyTime() * 1000L;
        // elapsedRealtime is unaffected by wall-clock changes. With a 30s frequency, a show at
        // 100000ms and now at 120000ms gives a gap of 20000, under 30000, so skip.
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastShownAtMs;
        if (freqMs > 0L && lastShownAtMs != 0L && gap < freqMs) {
            Log.d(TAG, "Skip app-open: last one " + (gap / 1000) + "s ago, gap " + cfg.getOpenAdsFrequencyTime() + "s");
            return false;
        }

        return true;
    }

    /** Marks a successful show so limits are tracked correctly. */
    public static void onShown() {
        // canShow never records anything, so call this after each actual show.
        shownThisSession++;
        lastShownAtMs = SystemClock.elapsedRealtime();
    }
}
