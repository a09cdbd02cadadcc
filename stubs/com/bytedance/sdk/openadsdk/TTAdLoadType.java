// Stand-in for the Pangle (CSJ) ad SDK (not served): whether an ad is preloaded or loaded to show.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD,
    LOAD
}
