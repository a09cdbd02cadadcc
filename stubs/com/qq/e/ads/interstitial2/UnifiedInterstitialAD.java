// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): an interstitial that loads, renders and is watched to its close.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    /** The eCPM (in cents) every stand-in interstitial bids. */
    private static final int ECPM = 100;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /** A stand-in ad downloads nothing, so there is nothing to confirm. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    /**
     * Always 100 in this stub; the real SDK returns the loaded ad's bid from its server.
     */
    public int getECPM() {
        return ECPM;
    }

    public void sendWinNotification(int price) {
    }

    public void loadAD() {
        Handler main = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            main.post(() -> listener.onNoAD(new AdError(-1, "empty position id")));
            return;
        }
        main.post(() -> listener.onADReceive());
        main.post(() -> listener.onRenderSuccess());
    }

    /**
     * Shows nothing and posts open, exposure, video complete and close at once; the real ad stays
     * up until the user closes it.
     */
    public void show() {
        final UnifiedInterstitialMediaListener media = mediaListener;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onADOpened());
        main.post(() -> listener.onADExposure());
        if (media != null) {
            main.post(() -> media.onVideoComplete());
        }
        main.post(() -> listener.onADClosed());
    }

    public void close() {
    }

    public void destroy() {
    }
}
