/*
 * Starts the app without network so that the NativeX session fails, then checks that neither
 * NativeX ad is reported cached and that asking for its offer wall shows no dialog, even after the
 * looper idles.
 */
package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** NativeX keeps its session for the process, so this runs in a process where none was made. */
@RunWith(RobolectricTestRunner.class)
public class NativeXOfflineTest {

    @Test
    public void aFailedSessionFetchesNothing() throws Exception {
        Game.takeNetworkAway();
        Game.start();
        JSONObject status = Game.status();
        assertFalse(status.getBoolean("NativeXInterstitial"));
        assertFalse(status.getBoolean("NativeXOfferWall"));

        Game.call("showOfferWall", "{\"network\":\"nativex\"}");
        Game.idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
