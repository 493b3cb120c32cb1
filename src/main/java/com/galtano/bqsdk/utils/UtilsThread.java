package com.galtano.bqsdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the SDK's small jobs (reporting purchases), run in the order given.
 */
public final class UtilsThread {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private UtilsThread() {
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }
}
