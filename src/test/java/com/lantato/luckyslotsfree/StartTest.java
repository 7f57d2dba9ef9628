/*
 * Checks what the start reports: a setAdsCacheStatus with a boolean for each network's ads and an
 * object for the AdMob banner; statuses that follow each network's readiness; a second ModuleAds
 * started from another thread; and the Fyber coins asked for on resume.
 */
package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantato.moduleads.ModuleAds;
import com.sponsorpay.publisher.SponsorPayPublisher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startSendsTheCacheStatusOfAllNetworks() throws Exception {
        Game.start();

        JSONObject status = Game.lastStatus();
        for (String key : new String[] {"VungleVideo", "AdColonyVideo", "AppLovinInterstitial", "AppLovinVideo",
                "ChartboostInterstitial", "ChartboostVideo", "NativeXInterstitial", "NativeXOfferWall",
                "FlurryOfferWall", "AdMobInterstitial"}) {
            // getBoolean throws JSONException when a key is missing or can't be read as a boolean,
            // so this loop is the assertion.
            status.getBoolean(key);
        }
        JSONObject banner = status.getJSONObject("AdMobBanner");
        assertTrue(banner.getBoolean("cached"));
        assertTrue(banner.has("width") && banner.has("height"));
    }

    @Test
    public void cacheStatusFollowsTheNetworksReadiness() throws Exception {
        Game.create();
        // Before the idle, nothing posted from onCreate has loaded yet.
        assertFalse(Game.status().getBoolean("AdMobInterstitial"));
        Game.idle();
        JSONObject status = Game.status();
        assertTrue(status.getBoolean("AdMobInterstitial"));
        assertTrue(status.getBoolean("VungleVideo"));
        assertTrue(status.getBoolean("FlurryOfferWall"));

        // A second start without network reports the interstitial uncached again.
        Game.takeNetworkAway();
        Game.start();
        assertFalse(Game.status().getBoolean("AdMobInterstitial"));
    }

    @Test
    public void aModuleStartedFromTheGamesThreadIsReachedOnlyOnceItsNetworksExist() throws Exception {
        Game.start();
        // Calls initialize off the main thread, as the game's thread would, after the module has
        // already started once.
        Thread gameThread = new Thread(() -> new ModuleAds().initialize());
        gameThread.start();
        gameThread.join();

        // onPause straight after the threaded start must find the networks; the status is checked
        // while the second start's posted work is pending and again once it has run.
        ModuleAds.onPause();
        assertTrue(Game.status().getBoolean("VungleVideo"));
        Game.idle();
        assertTrue(Game.status().getBoolean("VungleVideo"));
    }

    @Test
    public void resumingAsksFyberForTheCoinsEarnedWhilePaused() throws Exception {
        ActivityController<AppActivity> activity = Game.start();
        // Coins earned while paused are asked for on resume, and the idle lets the reply reach the
        // game.
        activity.pause();
        SponsorPayPublisher.earnCoins(30);
        activity.resume();
        Game.idle();

        assertEquals("{\"reward\":30}", Game.last("offerWallRewardReceivedCallback"));
    }
}
