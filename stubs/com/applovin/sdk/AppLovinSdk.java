/*
 * Stand-in for the AppLovin SDK, with no ad server. Once initialized it preloads an interstitial
 * itself, ready on the main looper, and again after each one is hidden.
 */
package com.applovin.sdk;

import android.content.Context;

import standin.StandIn;

public class AppLovinSdk {
    private static AppLovinSdk sInstance;

    private AppLovinAd mInterstitial;

    public static void initializeSdk(Context context) {
        sInstance = new AppLovinSdk();
        sInstance.preloadInterstitial();
    }

    /**
     * The context is ignored and this gives null before initializeSdk; AppLovin's getInstance
     * builds its instance from the context.
     */
    public static AppLovinSdk getInstance(Context context) {
        return sInstance;
    }

    /** The stand-in's own: how its interstitial dialog asks for the SDK's preloaded ad. */
    public boolean hasInterstitial() {
        return mInterstitial != null;
    }

    /** The stand-in's own: hands the preloaded interstitial to its dialog, or null when none. */
    public AppLovinAd takeInterstitial() {
        AppLovinAd ad = mInterstitial;
        mInterstitial = null;
        return ad;
    }

    /** The stand-in's own: the SDK's preload, called again by the dialog once its ad is hidden. */
    public void preloadInterstitial() {
        StandIn.post(() -> mInterstitial = new AppLovinAd());
    }
}
