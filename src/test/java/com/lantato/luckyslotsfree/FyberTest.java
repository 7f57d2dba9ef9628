/*
 * Covers the Fyber offer wall. Showing it starts an activity for result with request code 1002,
 * and that result makes ModuleAds send the game the coins earned and the closing. Coins are added
 * with SponsorPayPublisher.earnCoins before the result arrives, and other request codes are
 * ignored.
 */
package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sponsorpay.publisher.SponsorPayPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FyberTest {

    @Test
    public void offerWallResultSendsTheNewCoinsAndTheClosing() throws Exception {
        AppActivity activity = Game.start().get();
        Game.call("showOfferWall", "{\"network\":\"fyber\"}");
        ShadowActivity.IntentForResult offerWall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, offerWall.requestCode);

        // The 50 coins earned before the result are what the reward message reports.
        SponsorPayPublisher.earnCoins(50);
        shadowOf(activity).receiveResult(offerWall.intent, Activity.RESULT_OK, null);
        Game.idle();
        assertEquals("{\"reward\":50}", Game.last("offerWallRewardReceivedCallback"));
        assertEquals(1, Game.sent("offerWallClosedCallback").size());
    }

    @Test
    public void otherResultsAreIgnored() throws Exception {
        AppActivity activity = Game.start().get();
        SponsorPayPublisher.earnCoins(5);
        // 1001 is not the offer wall's code, so neither the closing nor the 5 coins may be
        // reported.
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        Game.idle();

        assertTrue(Game.sent("offerWallClosedCallback").isEmpty());
        // Checks only that no reward of 5 was sent, since the start's own resume may send reward
        // messages.
        assertFalse(Game.sent("offerWallRewardReceivedCallback").contains("{\"reward\":5}"));
    }
}
