// Stand-in for the Pangle (CSJ) ad SDK (not served): an express ad; render() gives a plain coloured view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    /** Height in dp used when the slot accepts any height (0). */
    private static final float DEFAULT_HEIGHT_DP = 200f;

    private final Context context;
    private final int color;
    private final float width;
    private final float height;
    private View expressAdView;
    private ExpressAdInteractionListener interactionListener;
    private ExpressVideoAdListener videoAdListener;

    TTNativeExpressAd(Context context, int color, float width, float height) {
        this.context = context;
        this.color = color;
        this.width = width;
        this.height = height > 0 ? height : DEFAULT_HEIGHT_DP;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /** A landing-page ad, never INTERACTION_TYPE_DOWNLOAD. */
    public int getInteractionType() {
        return 2;
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        expressAdView = new View(context);
        expressAdView.setBackgroundColor(color);
        expressAdView.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? Math.round(width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(height * density)));
        final View view = expressAdView;
        final ExpressAdInteractionListener listener = interactionListener;
        final ExpressVideoAdListener videoListener = videoAdListener;
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            main.post(() -> listener.onRenderSuccess(view, width, height));
            main.post(() -> listener.onAdShow(view, getInteractionType()));
        }
        if (videoListener != null) {
            main.post(() -> videoListener.onVideoAdStartPlay());
            main.post(() -> videoListener.onVideoAdComplete());
        }
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void destroy() {
    }
}
