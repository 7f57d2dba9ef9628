/*
 * Stand-in for the AdColony SDK, with no ad server. Configuring it loads one video for each zone,
 * ready on the main looper; AdColonyVideoAd plays a zone's video and loads the next one after.
 */
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.HashSet;

import standin.StandIn;

public class AdColony {
    static Activity sActivity;
    private static final HashSet<String> sReadyZones = new HashSet<String>();

    public static void configure(Activity activity, String appId, String... zoneIds) {
        sActivity = activity;
        sReadyZones.clear();
        for (String zoneId : zoneIds) {
            loadVideo(zoneId);
        }
    }

    static void loadVideo(final String zoneId) {
        StandIn.post(() -> sReadyZones.add(zoneId));
    }

    static boolean isReady(String zoneId) {
        return sReadyZones.contains(zoneId);
    }

    static boolean takeVideo(String zoneId) {
        return sReadyZones.remove(zoneId);
    }
}
