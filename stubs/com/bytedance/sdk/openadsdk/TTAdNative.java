// Stand-in for the Pangle (CSJ) ad SDK (not served): loads ads; every slot with a code id has one.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Loads never reach the network in this stub: a slot with a non-empty code id always succeeds with
 * a new ad, and listeners are called through posts to the main looper, so nothing arrives until
 * the looper runs. The real SDK fetches ads from its servers and can fail for other reasons.
 */
public class TTAdNative {
    private static final int NATIVE_COLOR = 0xFF2E7D32;
    private static final int BANNER_COLOR = 0xFF1565C0;
    private static final int DRAW_COLOR = 0xFF6A1B9A;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, NATIVE_COLOR);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, BANNER_COLOR);
    }

    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, DRAW_COLOR);
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (isEmpty(adSlot.codeId)) {
            main.post(() -> listener.onError(-1, "empty code id"));
            return;
        }
        final TTRewardVideoAd ad = new TTRewardVideoAd();
        main.post(() -> listener.onRewardVideoAdLoad(ad));
        main.post(() -> listener.onRewardVideoCached());
        main.post(() -> listener.onRewardVideoCached(ad));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (isEmpty(adSlot.codeId)) {
            main.post(() -> listener.onError(-1, "empty code id"));
            return;
        }
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        main.post(() -> listener.onFullScreenVideoAdLoad(ad));
        main.post(() -> listener.onFullScreenVideoCached());
        main.post(() -> listener.onFullScreenVideoCached(ad));
    }

    private void loadExpress(AdSlot adSlot, final NativeExpressAdListener listener, int color) {
        Handler main = new Handler(Looper.getMainLooper());
        if (isEmpty(adSlot.codeId)) {
            main.post(() -> listener.onError(-1, "empty code id"));
            return;
        }
        final TTNativeExpressAd ad = new TTNativeExpressAd(context, color,
                adSlot.expressViewAcceptedWidth, adSlot.expressViewAcceptedHeight);
        main.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    private static boolean isEmpty(String codeId) {
        return codeId == null || codeId.isEmpty();
    }
}
