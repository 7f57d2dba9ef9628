/*
 * Stand-in for AdColony's AdColonyVideoAd: a zone's ready video, played as a plain dialog; dismissing
 * it finishes the attempt for the listener.
 */
package com.jirbo.adcolony;

import standin.StandIn;

public class AdColonyVideoAd {
    private final String mZoneId;
    private AdColonyAdListener mListener;

    public AdColonyVideoAd(String zoneId) {
        mZoneId = zoneId;
    }

    public boolean isReady() {
        return AdColony.isReady(mZoneId);
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        if (AdColony.takeVideo(mZoneId)) {
            StandIn.showAd(AdColony.sActivity, "AdColony video", () -> {
                mListener.onAdColonyAdAttemptFinished(this);
                AdColony.loadVideo(mZoneId);
            });
        }
    }
}
