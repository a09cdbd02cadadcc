// Stand-in for the voice-ad SDK (not served): the listener of a voice-ad load.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {

    void onAdLoadError(int errorCode, String errorMsg);

    void onAdLoadSuccess(float rewardCount, int adType, int count);
}
