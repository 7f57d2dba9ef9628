/*
 * Checks that an offer wall result delivered to an AppActivity that was only built, before the ads
 * module started, sends nothing at once and is sent to the game once after Game.start.
 */
package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ModuleAds stays initialized for the process, so this runs in a process where it was not yet. */
@RunWith(RobolectricTestRunner.class)
public class FyberBeforeStartTest {

    @Test
    public void offerWallResultBeforeTheStartIsReplayedAfterIt() throws Exception {
        // 1002 is the request code the offer wall is started with, as FyberTest shows.
        Robolectric.buildActivity(AppActivity.class).get().onActivityResult(1002, Activity.RESULT_OK, null);
        assertTrue(Game.sent("offerWallClosedCallback").isEmpty());

        Game.start();
        assertEquals(1, Game.sent("offerWallClosedCallback").size());
    }
}
