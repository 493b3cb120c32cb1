package utils;

import java.util.Locale;

/**
 * Formats the flash-sale countdown.
 */
public class TimeFormatter {

    /** Remaining time as hours:minutes:seconds, e.g. 3723000 ms gives "01:02:03". */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
