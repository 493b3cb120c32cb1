/*
 * Keeps a static SharedPreferences handle and editor for a private preferences file holding one
 * integer count; initialize must run before either accessor, or both static fields are still null.
 */
package com.calbedor.filerecovery.datarecovery.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {
    private static final String PREFS_NAME = "BigQ";
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private static final String APP_OPEN_AD_SHOW_COUNT = "APP_OPEN_AD_SHOW_COUNT";

    public static void initialize(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static int getAppOpenAdShowCount() {
        return preferences.getInt(APP_OPEN_AD_SHOW_COUNT, 0); // Default value is 0 if not found
    }

    public static void setAppOpenAdShowCount(int value) {
        editor.putInt(APP_OPEN_AD_SHOW_COUNT, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply();
    }
}
