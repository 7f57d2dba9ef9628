/*
 * Stand-in for the Vungle SDK, with no ad server. Once initialized it loads one video, playable on
 * the main looper; a played video is a plain dialog, and dismissing it ends the ad for the event
 * listeners and loads the next video.
 */
package com.vungle.publisher;

import android.content.Context;

import standin.StandIn;

public class VunglePub {
    private static final VunglePub sInstance = new VunglePub();

    private Context mContext;
    private EventListener[] mEventListeners = {};
    private boolean mAdPlayable = false;

    public static VunglePub getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId) {
        mContext = context;
        mAdPlayable = false;
        loadAd();
    }

    public void setEventListeners(EventListener... eventListeners) {
        mEventListeners = eventListeners;
    }

    public boolean isAdPlayable() {
        return mAdPlayable;
    }

    public void playAd() {
        if (mAdPlayable) {
            mAdPlayable = false;
            StandIn.showAd(mContext, "Vungle video", () -> {
                for (EventListener eventListener : mEventListeners) {
                    eventListener.onAdEnd(false);
                }
                loadAd();
            });
        }
    }

    private void loadAd() {
        StandIn.post(() -> mAdPlayable = true);
    }
}
