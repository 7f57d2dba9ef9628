/*
 * Wraps the AppLovin SDK to provide an interstitial, through the SDK's static interstitial API,
 * and a rewarded video, through an incentivized interstitial. init starts the SDK with
 * ModuleCommon._context and preloads the video, with this class as the load listener. The
 * adReceived and failedToReceiveAd callbacks only log. The video is shown with four listener
 * fields, and only the display listener's adHidden reports back, through sendVideoAdClosedMessage.
 * Nothing here preloads the interstitial, so its availability depends only on the SDK's own
 * readiness.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.commonmodule.ModuleCommon;

import java.util.Map;

public class AppLovinSetup extends IAdNetwork implements AppLovinAdLoadListener {
    /**
     * This stays null until init, so showVideoAd and isVideoAdAvailable need init to have run
     * first.
     */
    AppLovinIncentivizedInterstitial appLovinVideo;

    @Override
    public void init(Activity pActivity, Listener pListener) {
        super.init(pActivity, pListener);
        // The SDK is initialized before the incentivized instance is created from the same
        // context.
        AppLovinSdk.initializeSdk(ModuleCommon._context);
        appLovinVideo = AppLovinIncentivizedInterstitial.create(ModuleCommon._context);
        // Load results for this video arrive in adReceived or failedToReceiveAd, and both only
        // log.
        appLovinVideo.preload(this);
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        LogWrapper.e("Sam","Sam::Ads::APPLOVIN adReceived");
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        LogWrapper.e("Sam","Sam::Ads::APPLOVIN failedToReceiveAd " + errorCode);
    }

    /**
     * When no interstitial is ready, this does nothing and requests no load.
     */
    @Override
    public void showInterstitialAd() {
        if (AppLovinInterstitialAd.isAdReadyToDisplay(ModuleCommon._context)) {
            AppLovinSdk sdk = AppLovinSdk.getInstance(ModuleCommon._context);
            // Each show creates a new dialog with its own display listener. Its adHidden sends the
            // interstitial closed message.
            final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(sdk, ModuleCommon._context);
            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    LogWrapper.e("Sam","Sam::Ads::APPLOVIN interstitial adHidden");
                    sendInterstitialAdClosedMessage(null);
                }

                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    LogWrapper.e("Sam","Sam::Ads::APPLOVIN interstitial adDisplayed");
                }
            });
            interstitialAd.show();
        }
    }

    /**
     * The reward outcomes are only logged. None of these callbacks sends a message, so the game
     * only hears of a video through adDisplayListener's closed message.
     */
    AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
            LogWrapper.e("Sam","Sam::Ads::APPLOVIN userRewardVerified");
        }

        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
            LogWrapper.e("Sam","Sam::Ads::APPLOVIN userOverQuota");
        }

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
            LogWrapper.e("Sam","Sam::Ads::APPLOVIN userRewardRejected");
        }

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
            LogWrapper.e("Sam","Sam::Ads::APPLOVIN validationRequestFailed");
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            LogWrapper.e("Sam","Sam::Ads::APPLOVIN userDeclinedToViewAd");
        }
    };
    /**
     * This listener and the click listener are empty, and are passed only because show takes all
     * four listener types.
     */
    AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {

        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {

        }
    };
    /**
     * Sends the video closed message when the video is dismissed, whatever the reward outcome was.
     */
    AppLovinAdDisplayListener adDisplayListener= new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            LogWrapper.e("Sam","Sam::VideoAds::APPLOVIN adDisplayed");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            LogWrapper.e("Sam","Sam::VideoAds::APPLOVIN adDismissed");
            sendVideoAdClosedMessage(null);
        }
    };
    AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {

        }
    };

    @Override
    public void showVideoAd() {
        // The video is preloaded again right after a show, so the next one starts fetching. When
        // nothing is ready, the call only starts a load and returns without showing anything.
        if (appLovinVideo.isAdReadyToDisplay()) {
            appLovinVideo.show(ModuleCommon._context, adRewardListener, adVideoPlaybackListener, adDisplayListener, adClickListener);
            appLovinVideo.preload(this);
        }
        else {
            appLovinVideo.preload(this);
        }
    }

    @Override
    public boolean isInterstitialAdAvailable() {
        return AppLovinInterstitialAd.isAdReadyToDisplay(ModuleCommon._context);
    }

    @Override
    public boolean isVideoAdAvailable() {
        return appLovinVideo.isAdReadyToDisplay();
    }
}
