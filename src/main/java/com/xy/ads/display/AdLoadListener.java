package com.xy.ads.display;

import android.util.Log;

import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

/**
 * Shows the ad as soon as loading succeeds, using the originating task's parameters.
 */
class AdLoadListener implements VoiceAdLoadListener {
    final LoadAdTask task;

    // 通过构造函数获取当前的任务实例
    AdLoadListener(LoadAdTask task) {
        this.task = task;
    }

    @Override
    public void onAdLoadError(int errorCode, String errorMsg) {
        // Load errors are logged and answered with an empty result, which the caller reads as no ad.
        Log.d("onAdLoadError", errorCode + "");
        Log.d("onAdLoadError", errorMsg + "");
        task.callback.onResult("");
    }

    @Override
    public void onAdLoadSuccess(float rewardCount, int adType, int count) {
        VoiceAd.showAd(task.activity, task.slotId, task.amount, task.userId, task.callback);
    }
}
