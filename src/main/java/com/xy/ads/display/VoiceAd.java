/*
 * Drives the voice ad cycle. postLoadAd runs a LoadAdTask on the UI thread; on a load success,
 * AdLoadListener calls showAd. showAd registers a listener that starts a new load on error code
 * 8009, rewrites the reward name and amount, and sends a JSON result to the callback once a reward
 * is verified.
 */
package com.xy.ads.display;

import android.app.Activity;
import android.util.Log;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.entrance.SimpleVoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xy.pdxxt.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceAd {

    public static void postLoadAd(Activity activity, String placementId, int num, String myUserId, final ResultCallback callback) {
        // runOnUiThread runs the task at once when called from the UI thread, and posts it
        // otherwise.
        activity.runOnUiThread(new LoadAdTask(activity,myUserId,placementId,num,callback));
    }

    public static void showAd(Activity activity, String placementId, int num, String myUserId, ResultCallback callback) {
        SpeechVoiceSdk.getAdManger().showVoiceAd(activity, new SimpleVoiceAdListener() {

            @Override
            public void onAdClose() {
                super.onAdClose();
            }

            @Override
            public void onAdError(int code) {
                super.onAdError(code);
                // Only code 8009 starts a new load, which repeats for as long as that code comes
                // back; other codes reach neither a reload nor the callback.
                if (code == 8009){
                    Log.d("onAdError", "" + code);
                    postLoadAd(activity, placementId, num, myUserId, callback);
                }
            }

            @Override
            public AdReward getRewardInfo(float rewardCount, AdReward info, int adType) {
                //设置奖励名称
                info.setRewardName("红包券");
                // Any count of 600 or more becomes 1000, so 650 gives 1000, while 599.5 stays
                // below and is cut to 599 by the int cast.
                if (rewardCount >= 600) {
                    rewardCount = 1000;
                }
                //设置奖励数量
                info.setRewardCount((int) rewardCount);
                return info;
            }

            @Override
            public void onRewardVerify(String verifyStr, float iCpm, int advertId) {
                super.onRewardVerify(verifyStr, iCpm, advertId);
                //奖励到账通知，在子线程中通知游戏发放奖励
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (callback != null) {
                                JSONObject jsonObject = new JSONObject();
                                // A verify string longer than 10 characters sends type 3 with a
                                // fixed iCPM of 1000; otherwise it sends type 2 with the iCpm that
                                // was reported.
                                if (verifyStr.length() > 10) {
                                    jsonObject.put("type", 3);
                                    jsonObject.put("iCPM", 1000);
                                } else {
                                    jsonObject.put("type", 2);
                                    jsonObject.put("iCPM", iCpm);
                                }
                                callback.onResult(jsonObject.toString());
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

}
