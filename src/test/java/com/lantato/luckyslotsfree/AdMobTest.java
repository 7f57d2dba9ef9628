/*
 * Drives the AdMob banner and interstitial through Game and checks the messages sent back to the
 * game and the banner view's visibility. Each test starts the app, calls a ModuleAds method with a
 * JSON network param, and reads the replies from the log with Game.sent or Game.status. Taking the
 * network away during a start is how ads are made to fail to load.
 */
package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.lantato.commonmodule.ModuleCommon;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest {
    private static final String ADMOB = "{\"network\":\"admob\"}";

    private static View banner() {
        // The banner is the first child of the first child of the game's frame layout; a different
        // view tree there breaks every banner check.
        return ((ViewGroup) ModuleCommon.getCocos2dxFrameLayout().getChildAt(0)).getChildAt(0);
    }

    @Test
    public void closingTheInterstitialLoadsTheNextOne() throws Exception {
        Game.start();
        Game.call("showInterstitialAd", ADMOB);
        Game.closeAd("AdMob interstitial");

        assertEquals(1, Game.sent("interstatialAdClosedCallback").size());
        List<String> statuses = Game.sent("setAdsCacheStatus");
        // The last two statuses show the interstitial reported uncached and then cached again once
        // the next one had loaded.
        assertFalse(new JSONObject(statuses.get(statuses.size() - 2)).getBoolean("AdMobInterstitial"));
        assertTrue(new JSONObject(statuses.get(statuses.size() - 1)).getBoolean("AdMobInterstitial"));
    }

    @Test
    public void bannerShowsAtItsSizeAndHides() throws Exception {
        Game.start();
        // Before any show call the loaded banner is INVISIBLE, not GONE; only hiding makes it
        // GONE.
        assertEquals(View.INVISIBLE, banner().getVisibility());
        Game.call("showBannerAd", ADMOB);
        Game.idle();

        assertEquals(View.VISIBLE, banner().getVisibility());
        // Unlike the other ads, the banner's status is an object with cached, width and height.
        JSONObject size = Game.status().getJSONObject("AdMobBanner");
        assertTrue(size.getBoolean("cached"));
        assertTrue(size.getDouble("width") > 0 && size.getDouble("height") > 0);
        Game.call("hideBannerAd", ADMOB);
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void anInterstitialThatFailedToLoadIsLoadedAgainWhenTheGameAsksForIt() throws Exception {
        // The network is gone only while the activity starts, so the first load fails, and it is
        // back before the game asks to show.
        Game.takeNetworkAway();
        Game.start();
        Game.bringNetworkBack();
        // This first call only loads the failed interstitial again; the idle lets the load finish
        // and report it cached.
        Game.call("showInterstitialAd", ADMOB);
        Game.idle();
        assertTrue(Game.lastStatus().getBoolean("AdMobInterstitial"));

        // Only this second call shows it.
        Game.call("showInterstitialAd", ADMOB);
        Game.closeAd("AdMob interstitial");
    }

    @Test
    public void nothingShowsWithoutALoadedAdOrAKnownNetwork() throws Exception {
        Game.start();
        Game.call("showBannerAd", "{\"network\":\"nobody\"}");
        assertEquals(View.INVISIBLE, banner().getVisibility());
        // Params without a network key make the call throw JSONException to the caller.
        assertThrows(JSONException.class, () -> Game.call("showBannerAd", "{}"));

        // A second start without network makes a new activity whose ads never load.
        Game.takeNetworkAway();
        Game.start();
        JSONObject status = Game.status();
        assertFalse(status.getBoolean("AdMobInterstitial"));
        // An unloaded banner reports a width and height of zero.
        assertEquals("{\"cached\":false,\"width\":0,\"height\":0}", status.getJSONObject("AdMobBanner").toString());
        Game.call("showInterstitialAd", ADMOB);
        Game.call("showBannerAd", ADMOB);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.INVISIBLE, banner().getVisibility());
    }
}
