/*
 * Stand-in for NativeX's Reward: one reward that the user earned.
 */
package com.nativex.monetization.business.reward;

public class Reward {
    private final String mRewardId;
    private final String mRewardName;
    private final double mAmount;

    public Reward(String rewardId, String rewardName, double amount) {
        mRewardId = rewardId;
        mRewardName = rewardName;
        mAmount = amount;
    }

    public String getRewardId() {
        return mRewardId;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public double getAmount() {
        return mAmount;
    }
}
