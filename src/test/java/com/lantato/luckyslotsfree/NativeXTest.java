/*
 * Checks that NativeX rewards earned before the start are sent to the game at start as one reward,
 * and that the offer wall and the interstitial each show and report exactly one closing.
 */
package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NativeX keeps its session for the process, so these run in a process of their own. */
@RunWith(RobolectricTestRunner.class)
public class NativeXTest {

    @Test
    public void offerWallAndInterstitialShowAndRewardsAreSummed() throws Exception {
        // The game is sent 2 for these two rewards of 1.5 each, not 3.
        MonetizationManager.earnReward(new Reward("1", "coins", 1.5));
        MonetizationManager.earnReward(new Reward("2", "coins", 1.5));
        Game.start();
        assertTrue(Game.sent("offerWallRewardReceivedCallback").contains("{\"reward\":2}"));

        Game.call("showOfferWall", "{\"network\":\"nativex\"}");
        Game.closeAd("NativeX Store Open");
        assertEquals(1, Game.sent("offerWallClosedCallback").size());
        Game.call("showInterstitialAd", "{\"network\":\"nativex\"}");
        Game.closeAd("NativeX Game Launch");
        assertEquals(1, Game.sent("interstatialAdClosedCallback").size());
    }
}
