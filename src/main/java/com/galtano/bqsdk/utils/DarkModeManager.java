package com.galtano.bqsdk.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.galtano.bqsdk.share.SharePreferenceManager;

/**
 * The night mode chosen on the debug settings screen: stored in the SDK preferences and applied to
 * the whole app through AppCompatDelegate.
 */
public final class DarkModeManager {
    private static final String KEY_DARK_MODE = "dark_mode";

    private DarkModeManager() {
    }

    /** One of AppCompatDelegate's MODE_NIGHT_* values; following the system until one is chosen. */
    public static int loadDarkModePreference(Context context) {
        return SharePreferenceManager.getInstance(context).getPref()
                .getInt(KEY_DARK_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void setDarkMode(Context context, int mode) {
        SharePreferenceManager.getInstance(context).getEditor().putInt(KEY_DARK_MODE, mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
