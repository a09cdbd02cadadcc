// Stand-in for the Kuaishou ad SDK (not served): an interstitial that is always watched to its close.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Showing in this stub plays nothing: it posts show, start, end, close and dismiss to the main
 * looper.
 */
public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> l.onAdShow());
        main.post(() -> l.onVideoPlayStart());
        main.post(() -> l.onVideoPlayEnd());
        main.post(() -> l.onAdClosed());
        main.post(() -> l.onPageDismiss());
    }
}
