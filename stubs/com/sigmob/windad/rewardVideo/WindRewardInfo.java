// Stand-in for the Sigmob ad SDK (not served): whether a watched video earned its reward.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    private final boolean reward;

    WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
