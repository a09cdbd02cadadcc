// Stand-in for the Meiqia chat SDK's config (not served, obfuscated names kept): init reports success.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.g.i;

public class MQConfig {
    public static boolean c;
    public static boolean e;
    public static String appKey;

    public static void d(Context context, String key, i callback) {
        appKey = key;
        // Succeeds at once here, without contacting the Meiqia service.
        callback.onSuccess(key);
    }
}
