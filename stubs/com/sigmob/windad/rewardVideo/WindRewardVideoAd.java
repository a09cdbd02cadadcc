// Stand-in for the Sigmob ad SDK (not served): a rewarded video that loads and is watched to the end.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String id = request.placementId;
        Handler main = new Handler(Looper.getMainLooper());
        if (id == null || id.isEmpty()) {
            main.post(() -> listener.onRewardAdLoadError(new WindAdError(-1, "empty placement id"), id));
            return;
        }
        main.post(() -> listener.onRewardAdPreLoadSuccess(id));
        main.post(() -> {
            ready = true;
            listener.onRewardAdLoadSuccess(id);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays nothing; clears ready and posts start, end, a granted reward and close in turn,
     * whereas the real SDK shows a full-screen video.
     */
    public void show(HashMap<String, String> options) {
        final String id = request.placementId;
        ready = false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onRewardAdPlayStart(id));
        main.post(() -> listener.onRewardAdPlayEnd(id));
        main.post(() -> listener.onRewardAdRewarded(new WindRewardInfo(true), id));
        main.post(() -> listener.onRewardAdClosed(id));
    }
}
