/*
 * Stand-in for AppLovin's interstitial dialog: shows the SDK's preloaded interstitial as a plain
 * dialog; dismissing it hides the ad, and the SDK preloads the next one.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

import standin.StandIn;

public class AppLovinInterstitialAdDialog {
    private final AppLovinSdk mSdk;
    private final Context mContext;
    private AppLovinAdDisplayListener mDisplayListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk, Context context) {
        mSdk = sdk;
        mContext = context;
    }

    /**
     * Only this listener can be set here; AppLovin's dialog also takes click and video playback
     * listeners.
     */
    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        mDisplayListener = displayListener;
    }

    public void show() {
        final AppLovinAd ad = mSdk.takeInterstitial();
        if (ad != null) {
            mDisplayListener.adDisplayed(ad);
            StandIn.showAd(mContext, "AppLovin interstitial", () -> {
                mDisplayListener.adHidden(ad);
                mSdk.preloadInterstitial();
            });
        }
    }
}
