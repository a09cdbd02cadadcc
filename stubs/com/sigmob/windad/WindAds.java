// Stand-in for the Sigmob ad SDK (not served): its entry; nothing to start.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds SHARED = new WindAds();

    public static WindAds sharedAds() {
        return SHARED;
    }

    /**
     * Does nothing here; the Sigmob SDK starts itself on this call.
     */
    public void startWithOptions(Context context, WindAdOptions options) {
    }
}
