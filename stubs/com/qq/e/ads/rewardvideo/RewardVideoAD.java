// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): a rewarded video that loads and is watched to the end.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Handler main = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            main.post(() -> listener.onError(new AdError(-1, "empty position id")));
            return;
        }
        main.post(() -> listener.onADLoad());
        main.post(() -> listener.onVideoCached());
    }

    /**
     * Plays nothing and rewards at once with an empty map; the real SDK rewards only after the
     * video is watched.
     */
    public void showAD() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onADShow());
        main.post(() -> listener.onADExpose());
        main.post(() -> listener.onVideoComplete());
        main.post(() -> listener.onReward(new HashMap<String, Object>()));
        main.post(() -> listener.onADClose());
    }
}
