// Stand-in for the voice-ad SDK (not served): a VoiceAdListener with empty callbacks.
package com.xlx.speech.voicereadsdk.entrance;

import com.xlx.speech.voicereadsdk.bean.AdReward;

public class SimpleVoiceAdListener implements VoiceAdListener {

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdError(int code) {
    }

    @Override
    public AdReward getRewardInfo(float rewardCount, AdReward info, int adType) {
        return info;
    }

    @Override
    public void onRewardVerify(String verifyStr, float iCpm, int advertId) {
    }
}
