/*
 * Stand-in for NativeX's RedeemRewardData: the rewards handed over in one redemption.
 */
package com.nativex.monetization.communication;

import com.nativex.monetization.business.reward.Reward;

import java.util.List;

public class RedeemRewardData {
    private final List<Reward> mRewards;

    public RedeemRewardData(List<Reward> rewards) {
        mRewards = rewards;
    }

    public List<Reward> getRewards() {
        return mRewards;
    }
}
