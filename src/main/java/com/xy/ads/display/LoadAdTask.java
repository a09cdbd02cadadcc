/*
 * Bundles the activity, user, slot, amount and callback for one voice ad request. When run, it
 * asks the voice SDK to load an ad for the user under a fixed resource id. It passes an
 * AdLoadListener that holds this task, so a load success can show the ad and a load error can
 * answer the callback.
 */
package com.xy.ads.display;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xy.pdxxt.ResultCallback;

class LoadAdTask implements Runnable {
    final Activity activity;
    final String userId;
    final String slotId;
    final int amount;
    final ResultCallback callback;

    // 通过构造函数传递必要的参数
    LoadAdTask(Activity activity, String userId, String slotId, int amount, ResultCallback callback) {
        this.activity = activity;
        this.userId = userId;
        this.slotId = slotId;
        this.amount = amount;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An exception thrown while starting the load is only printed, and the callback is never
        // called in that case.
        try {
            //2、加载广告
            SpeechVoiceSdk.getAdManger().loadVoiceAd(activity, new AdSlot.Builder()
                    .resourceId("1913514416")
                    .setUserId(userId)
                    .build(), new AdLoadListener(this));
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }
}
