// Stand-in for the voice-ad SDK (not served): the listener of a shown voice ad.
package com.xlx.speech.voicereadsdk.entrance;

import com.xlx.speech.voicereadsdk.bean.AdReward;

public interface VoiceAdListener {

    void onAdShow();

    void onAdClose();

    void onAdError(int code);

    AdReward getRewardInfo(float rewardCount, AdReward info, int adType);

    void onRewardVerify(String verifyStr, float iCpm, int advertId);
}
