package com.xy.pdxxt.tools;

import android.util.Log;

/**
 * Adds up the rewards of one rewarded video, its play-again rounds counted apart.
 */
public class RewardAdvancedInfo {
    private int rewardAmount;
    private int playAgainRewardAmount;

    /**
     * Play-again rounds add to their own sum. The total adds both, e.g. 10 first-round plus 5
     * play-again gives 15.
     */
    public void handleRewardArrived(RewardInfo rewardInfo, boolean playAgain) {
        if (playAgain) {
            playAgainRewardAmount += rewardInfo.getRewardAmount();
        } else {
            rewardAmount += rewardInfo.getRewardAmount();
        }
        Log.i("RewardAdvancedInfo", rewardInfo.getRewardName() + " total:" + getTotalRewardAmount());
    }

    public int getTotalRewardAmount() {
        return rewardAmount + playAgainRewardAmount;
    }
}
