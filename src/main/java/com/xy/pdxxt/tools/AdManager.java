/*
 * Initialises the Pangle SDK with the app name from resources and debug output off. get() only
 * wraps TTAdSdk.getAdManager(), and callers such as the settlement screen use it to create an ad
 * loader.
 */
package com.xy.pdxxt.tools;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xy.pdxxt.R;

/**
 * Starts the Pangle (CSJ) SDK and hands out its ad manager.
 */
public class AdManager {

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .appName(context.getString(R.string.app_name))
                .debug(false)
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
