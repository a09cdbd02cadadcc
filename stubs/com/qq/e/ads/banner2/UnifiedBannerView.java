// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): a banner; loadAD puts a plain coloured view in it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignored here, so the banner never refreshes; the real SDK reloads it every given number of
     * seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        Handler main = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            main.post(() -> listener.onNoAD(new AdError(-1, "empty position id")));
            return;
        }
        main.post(() -> {
            View ad = new View(getContext());
            ad.setBackgroundColor(0xFFEF6C00);
            // A 6.4:1 banner across the screen's width.
            int width = getResources().getDisplayMetrics().widthPixels;
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(width / 6.4f)));
            listener.onADReceive();
        });
        main.post(() -> listener.onADExposure());
    }

    public void destroy() {
        removeAllViews();
    }
}
