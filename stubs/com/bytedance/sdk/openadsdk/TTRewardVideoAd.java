// Stand-in for the Pangle (CSJ) ad SDK (not served): a rewarded video that is always watched to the end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Showing in this stub plays nothing: it posts show, complete, a verified reward of 1, reward
 * arrived and close to the main looper. Download listeners are ignored.
 */
public class TTRewardVideoAd {
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_propose";

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Kept for a play-again round, which a stand-in ad never offers. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customSceneName) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        final Bundle extraInfo = new Bundle();
        extraInfo.putString(REWARD_EXTRA_KEY_REWARD_NAME, "reward");
        extraInfo.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, 1);
        extraInfo.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> l.onAdShow());
        main.post(() -> l.onVideoComplete());
        main.post(() -> l.onRewardVerify(true, 1, "reward", 0, ""));
        main.post(() -> l.onRewardArrived(true, 0, extraInfo));
        main.post(() -> l.onAdClose());
    }
}
