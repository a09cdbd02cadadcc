// Stand-in for the voice-ad SDK's entrance (not served): a network that always has a voice ad.
package com.xlx.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.ReadingPageExit;
import com.xlx.speech.voicereadsdk.bean.resp.AdvertGoods;
import com.xlx.speech.voicereadsdk.bean.resp.GoodsReward;
import com.xlx.speech.voicereadsdk.bean.resp.ReadingTips;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;

import java.util.Collections;

public class SpeechVoiceSdk {

    private static final AdManager MANAGER = new AdManager();
    private static Context context;

    /** The application context the SDK was first handed. */
    public static Context getContext() {
        return context;
    }

    private static void keepContext(Activity activity) {
        if (context == null) {
            context = activity.getApplicationContext();
        }
    }

    public static AdManager getAdManger() {
        return MANAGER;
    }

    public static class AdManager {
        private AdSlot adSlot;
        private VoiceAdListener voiceAdListener;

        public void loadVoiceAd(Activity activity, final AdSlot slot, final VoiceAdLoadListener listener) {
            keepContext(activity);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (slot.getResourceId() == null || slot.getResourceId().isEmpty()) {
                        listener.onAdLoadError(-1, "empty resource id");
                        return;
                    }
                    adSlot = slot;
                    listener.onAdLoadSuccess(0f, 0, 1);
                }
            });
        }

        public void showVoiceAd(Activity activity, VoiceAdListener listener) {
            keepContext(activity);
            voiceAdListener = listener;
            // Without a loaded ad there is no page to open.
            if (adSlot == null) {
                return;
            }
            Intent intent = new Intent(activity, SpeechVoiceMallActivity.class);
            intent.putExtra("data", adDetail(adSlot));
            activity.startActivity(intent);
        }

        /** The stand-in network's ad for the loaded slot. */
        private static SingleAdDetailResult adDetail(AdSlot slot) {
            SingleAdDetailResult ad = new SingleAdDetailResult();
            ad.adId = 1;
            ad.tagId = slot.getResourceId();
            ad.logId = slot.getResourceId() + "-" + slot.getUserId();
            ad.adName = "语音红包";
            ad.adNameSuffix = "读出广告语领奖励";
            ad.adContent = "读一读，领红包";
            ad.downloadUrl = "https://example.com/app.apk";
            ad.showClose = true;
            ad.delaySecondClose = 3;
            ad.adType = 1;
            ad.rewardCount = 100;
            ad.icpm = 50;
            ad.verifyStr = "verified";
            ad.readingTips = new ReadingTips("读完广告语即可领取奖励", "领取奖励");
            ad.advertGoods = new AdvertGoods(null, null, "红包券", "读完即得", "奖励读完后发放",
                    Collections.singletonList(new GoodsReward("红包券", "100")));
            ad.readingPageExit = new ReadingPageExit();
            ad.readingPageExit.title = "读完可得";
            ad.readingPageExit.defaultReward = 100;
            ad.readingPageExit.tip = "只差一步";
            ad.readingPageExit.content = "读出广告语就能领取奖励";
            ad.readingPageExit.button = "继续读";
            ad.readingPageExit.cancelButton = "放弃奖励";
            return ad;
        }

        public VoiceAdListener getVoiceAdListener() {
            return voiceAdListener;
        }

        public AdSlot getAdSlot() {
            return adSlot;
        }
    }
}
