package com.xy.ads.display;

import android.content.Context;

/**
 * Preferences file name shared by every getBoolean2 lookup.
 */
public class PreferenceHelper {
    private static String PREFS_NAME = "kssdk_demo";

    /**
     * Returns z when the key is absent.
     */
    public static boolean getBoolean2(Context context, String key, boolean z) {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(key, z);
    }
}
