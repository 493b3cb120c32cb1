/*
 * Stand-in for the Toaster library (com.hjq.toast, served only from JitPack): init keeps the
 * application, show() puts up a short platform Toast on the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
