/*
 * The listener is read from the SDK's ad manager when the step runs, not when it is built. done is
 * called whether or not a listener is set, so a missing listener only skips the two reward calls.
 */
package app.voice.step;

import android.app.Activity;

import app.voice.chain.ChainNode;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.component.media.video.VideoPreloader;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

/**
 * Hands the ad's reward to the voice ad listener: getRewardInfo, then onRewardVerify with the ad's
 * verify string, iCPM and id.
 */
public class RewardStep extends ChainNode {

    private final SingleAdDetailResult adDetail;

    public RewardStep(Activity activity, SingleAdDetailResult adDetail, VideoPreloader videoPreloader) {
        this.adDetail = adDetail;
    }

    @Override
    public void execute() {
        VoiceAdListener listener = SpeechVoiceSdk.getAdManger().getVoiceAdListener();
        if (listener != null) {
            // The AdReward passed is newly constructed; only the reward count and ad type come
            // from the ad detail.
            listener.getRewardInfo(adDetail.rewardCount, new AdReward(), adDetail.adType);
            listener.onRewardVerify(adDetail.verifyStr, adDetail.icpm, adDetail.adId);
        }
        done();
    }
}
