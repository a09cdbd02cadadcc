/*
 * Copies the reward name, amount and propose value out of the Pangle reward extras bundle once,
 * when the object is built.
 */
package com.xy.pdxxt.tools;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The reward extras Pangle hands to onRewardArrived.
 */
public class RewardInfo {
    private final String rewardName;
    private final int rewardAmount;
    private final float rewardPropose;

    public RewardInfo(Bundle extraInfo) {
        // A null bundle is replaced by an empty one, so missing extras read as "" for the name, 0
        // for the amount and 0.0 for the propose value.
        Bundle extras = extraInfo == null ? new Bundle() : extraInfo;
        rewardName = extras.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME, "");
        rewardAmount = extras.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
        rewardPropose = extras.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }
}
