/*
 * Stand-in for AdColony's ad listener: the end of an attempt to play a video.
 */
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    void onAdColonyAdAttemptFinished(AdColonyVideoAd ad);
}
