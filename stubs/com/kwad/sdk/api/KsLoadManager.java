// Stand-in for the Kuaishou ad SDK (not served): loads ads; every position id has one.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    KsLoadManager() {
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (scene.posId <= 0) {
            main.post(() -> listener.onError(-1, "empty position id"));
            return;
        }
        // Any positive position id yields one ad in this stub, with no network request; the real
        // SDK fetches ads and can report that none were filled.
        final List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
        main.post(() -> listener.onRewardVideoResult(ads));
        main.post(() -> listener.onRewardVideoAdLoad(ads));
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (scene.posId <= 0) {
            main.post(() -> listener.onError(-1, "empty position id"));
            return;
        }
        final List<KsInterstitialAd> ads = Collections.singletonList(new KsInterstitialAd());
        main.post(() -> listener.onRequestResult(ads.size()));
        main.post(() -> listener.onInterstitialAdLoad(ads));
    }
}
