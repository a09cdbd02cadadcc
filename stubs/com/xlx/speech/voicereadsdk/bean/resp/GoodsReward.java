// Stand-in for the voice-ad SDK (not served): one reward listed with an ad's goods.
package com.xlx.speech.voicereadsdk.bean.resp;

import java.io.Serializable;

public class GoodsReward implements Serializable {
    private String rewardName;
    private String rewardCount;

    public GoodsReward(String rewardName, String rewardCount) {
        this.rewardName = rewardName;
        this.rewardCount = rewardCount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardCount() {
        return rewardCount;
    }
}
