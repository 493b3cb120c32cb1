package com.galtano.bqsdk.utils;

import com.galtano.bqsdk.type.ToastType;
import com.hjq.toast.Toaster;

/**
 * Small UI helpers shared by the SDK's screens.
 */
public final class Common {
    private Common() {
    }

    /** Shows a short message through Toaster (set up by BSDKInitialize); errors get a warning sign. */
    public static void toast(String message, ToastType type) {
        Toaster.show(type == ToastType.ERROR ? "\u26A0 " + message : message);
    }
}
