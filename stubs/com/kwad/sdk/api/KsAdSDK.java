// Stand-in for the Kuaishou ad SDK (not served): its entry; init starts it and gives it a load manager.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static void init(Context context, final SdkConfig config) {
        loadManager = new KsLoadManager();
        if (config.initCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.initCallback.onSuccess());
        }
    }

    /** Null until init has run. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
