/*
 * Stand-in for AppLovin's incentivized (rewarded video) interstitial, with no ad server. A preload
 * makes one video ready and reports it on the main looper; show plays the ready video as a plain
 * dialog, and dismissing it hides the ad.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import standin.StandIn;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd mAd;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener loadListener) {
        StandIn.post(() -> {
            mAd = new AppLovinAd();
            loadListener.adReceived(mAd);
        });
    }

    public boolean isAdReadyToDisplay() {
        return mAd != null;
    }

    /**
     * Only the display listener is called here; AppLovin's own show also reports playback, reward
     * validation and clicks to the other listeners.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     final AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        final AppLovinAd ad = mAd;
        if (ad != null) {
            mAd = null;
            displayListener.adDisplayed(ad);
            StandIn.showAd(context, "AppLovin rewarded video", () -> displayListener.adHidden(ad));
        }
    }
}
