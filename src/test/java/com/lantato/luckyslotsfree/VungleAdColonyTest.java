package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VungleAdColonyTest {

    @Test
    public void videosPlayReportTheirEndAndLoadTheNextOne() throws Exception {
        Game.start();
        Game.call("showVideoAd", "{\"network\":\"vungle\"}");
        Game.closeAd("Vungle video");
        Game.call("showVideoAd", "{\"network\":\"adcolony\"}");
        Game.closeAd("AdColony video");

        assertEquals(2, Game.sent("videoAdClosedCallback").size());
        JSONObject status = Game.status();
        assertTrue(status.getBoolean("VungleVideo"));
        assertTrue(status.getBoolean("AdColonyVideo"));
    }

    @Test
    public void nothingPlaysBeforeAVideoHasLoaded() throws Exception {
        Game.create();
        Game.call("showVideoAd", "{\"network\":\"vungle\"}");
        Game.call("showVideoAd", "{\"network\":\"adcolony\"}");
        Game.idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Game.sent("videoAdClosedCallback").isEmpty());
    }
}
