package com.xy.ads.display;

import android.content.Context;

/**
 * Preferences file name shared by every getBoolean lookup.
 */
public class PreferenceHelper {
    private static String PREFS_NAME = "kssdk_demo";

    /**
     * Returns defaultValue when the key is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
