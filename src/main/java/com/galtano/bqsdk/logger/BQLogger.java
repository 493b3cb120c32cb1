package com.galtano.bqsdk.logger;

import android.os.Process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's recent log lines, for the bug-log section of the debug settings screen.
 */
public final class BQLogger {
    private static final int MAX_LINES = 500;

    private BQLogger() {
    }

    /** This process's last log lines from logcat, or the reason they cannot be read. */
    public static String getLog() {
        StringBuilder log = new StringBuilder();
        try {
            java.lang.Process logcat = new ProcessBuilder("logcat", "-d", "-t", String.valueOf(MAX_LINES),
                    "--pid=" + Process.myPid()).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    log.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            return "Log unavailable: " + e.getMessage();
        }
        return log.toString();
    }
}
