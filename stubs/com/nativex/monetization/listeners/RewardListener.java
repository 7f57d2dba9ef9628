/*
 * Stand-in for NativeX's RewardListener: receives the rewards that are redeemed.
 */
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemRewardData;

public interface RewardListener {
    void onRedeem(RedeemRewardData redeemRewardData);
}
