/*
 * Shows interstitials and rewarded videos from Chartboost, AppLovin, Vungle and AdColony through
 * the bridge and checks that each closing is reported once and that the networks report ready
 * again afterwards. Also checks that show calls made before anything is cached show nothing and
 * report nothing, even once the queued work has run.
 */
package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAndVideoTest {

    @Test
    public void interstitialsShowAndReportTheirClosing() throws Exception {
        Game.start();
        Game.call("showInterstitialAd", "{\"network\":\"chartboost\"}");
        // closeAd checks the dialog's title, so a show sent to the wrong network fails here.
        Game.closeAd("Chartboost interstitial");
        Game.call("showInterstitialAd", "{\"network\":\"applovin\"}");
        Game.closeAd("AppLovin interstitial");

        // The test matches the method name as it is sent, spelled interstatial.
        assertEquals(2, Game.sent("interstatialAdClosedCallback").size());
        // Ready again because the location was cached again after the dismissal and closeAd's idle
        // ran it.
        assertTrue(Game.status().getBoolean("ChartboostInterstitial"));
    }

    @Test
    public void videosShowAndReportTheirClosing() throws Exception {
        Game.start();
        Game.call("showVideoAd", "{\"network\":\"chartboost\"}");
        Game.closeAd("Chartboost rewarded video");
        Game.call("showVideoAd", "{\"network\":\"applovin\"}");
        Game.closeAd("AppLovin rewarded video");
        Game.call("showVideoAd", "{\"network\":\"vungle\"}");
        Game.closeAd("Vungle video");
        Game.call("showVideoAd", "{\"network\":\"adcolony\"}");
        Game.closeAd("AdColony video");

        assertEquals(4, Game.sent("videoAdClosedCallback").size());
        JSONObject status = Game.status();
        assertTrue(status.getBoolean("AppLovinVideo"));
        assertTrue(status.getBoolean("VungleVideo"));
        assertTrue(status.getBoolean("AdColonyVideo"));
    }

    @Test
    public void nothingShowsBeforeAnAdIsCached() throws Exception {
        // Created only: the SDK starts and caches posted from onCreate have not run yet.
        Game.create();
        JSONObject status = Game.status();
        // Chartboost reports nothing cached before its queued start and caches run.
        assertFalse(status.getBoolean("ChartboostInterstitial"));
        assertFalse(status.getBoolean("ChartboostVideo"));
        Game.call("showVideoAd", "{\"network\":\"chartboost\"}");
        Game.call("showVideoAd", "{\"network\":\"applovin\"}");
        Game.call("showVideoAd", "{\"network\":\"vungle\"}");
        Game.call("showVideoAd", "{\"network\":\"adcolony\"}");
        Game.call("showInterstitialAd", "{\"network\":\"chartboost\"}");
        Game.call("showInterstitialAd", "{\"network\":\"applovin\"}");
        // Without a network key the call throws before any ad is touched.
        assertThrows(JSONException.class, () -> Game.call("showVideoAd", "{}"));
        // Running the queued work after the show calls must not bring up their ads late.
        Game.idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Game.sent("videoAdClosedCallback").isEmpty());
        status = Game.status();
        // After the idle, the caches queued during onCreate have completed.
        assertTrue(status.getBoolean("ChartboostInterstitial"));
        assertTrue(status.getBoolean("ChartboostVideo"));
    }
}
