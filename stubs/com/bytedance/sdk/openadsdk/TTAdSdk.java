// Stand-in for the Pangle (CSJ) ad SDK (not served): its entry; init starts it and gives it an ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
    }

    /** Null until init has run. */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
