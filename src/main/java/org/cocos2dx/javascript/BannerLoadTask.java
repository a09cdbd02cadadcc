/*
 * Can run on any thread because it posts its work to the UI thread. There it asks the activity for
 * the banner of the given position id, adds it full width to bannerContainer and starts loading
 * it.
 */
package org.cocos2dx.javascript;

import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * Puts a new GDT banner into the activity's bannerContainer on the UI thread and loads it.
 */
public class BannerLoadTask implements Runnable {
    private final AppActivity activity;
    private final String posId;

    public BannerLoadTask(AppActivity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnifiedBannerView banner = activity.getBanner(posId);
                // Nothing happens if the activity has no banner for this id or its container is
                // not set up yet.
                if (banner == null || activity.bannerContainer == null) {
                    return;
                }
                activity.bannerContainer.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                banner.loadAD();
            }
        });
    }
}
