/*
 * Connects the Chartboost SDK for interstitials and rewarded videos. init passes the activity to
 * onCreate, which on the UI thread starts the SDK with the ID and signature from configuration,
 * registers the delegate and makes the lifecycle calls. The delegate's didInitialize sets
 * m_isSDKInitialized, turns on auto caching and caches one of each ad type at the default
 * location. The interstitial and More Apps should... checks return that flag, so those are refused
 * until initialization completes. Dismiss callbacks become closed messages, and the show methods
 * do nothing unless an ad is cached.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;

import java.lang.ref.WeakReference;

public class ChartboostSetup extends IAdNetwork {
    /**
     * These are configuration keys, and their values are looked up in ModuleConfigurationStorage.
     */
    public  static final String CHARTBOOST_APP_ID               = "CHARTBOOST_APP_ID";
    public  static final String CHARTBOOST_APP_SIGN             = "CHARTBOOST_APP_SIGN";

    /**
     * didInitialize sets this, and the interstitial and More Apps should... callbacks read it.
     */
    private boolean             m_isSDKInitialized              = false;


    @Override
    public void init(Activity pActivity, Listener pListener) {
        super.init(pActivity, pListener);
        onCreate(pActivity);
    }

    public void onCreate(Activity pActivity) {
        final WeakReference<Activity> activityReference = new WeakReference<Activity>(pActivity);
        activityReference.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The credentials are read on the UI thread at the moment the Runnable runs, not
                // when init is called.
                String chartboostAppId = ModuleConfigurationStorage.getValueForKey(CHARTBOOST_APP_ID);
                String chartboostSign = ModuleConfigurationStorage.getValueForKey(CHARTBOOST_APP_SIGN);
                Chartboost.startWithAppId(pActivity, chartboostAppId, chartboostSign);
                Chartboost.setImpressionsUseActivities(true);
                Chartboost.onCreate(pActivity);
                Chartboost.setLoggingLevel(CBLogging.Level.ALL);
                // Registering the delegate is what lets didInitialize set the flag. Every
                // interstitial request and display check depends on that flag.
                Chartboost.setDelegate(delegate);
                Chartboost.onStart(pActivity);
                LogWrapper.d("Chartboost", "Chartboost is onCreate");
            }
        });
    }

    /**
     * This is a field initializer, so the delegate exists before init and is non-null when
     * onCreate passes it to the SDK.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {

        @Override
        public void didInitialize() {
            LogWrapper.d("Chartboost", "Chartboost is didInitialize");
            m_isSDKInitialized = true;
            // Auto caching lets the SDK refill after shows, and the two explicit cache calls start
            // the first loads.
            Chartboost.setAutoCacheAds(true);
            Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
            Chartboost.cacheRewardedVideo(CBLocation.LOCATION_DEFAULT);
        }
        @Override
        public boolean shouldRequestInterstitial(String location) {
            LogWrapper.d("Chartboost", "Chartboost is shouldRequestInterstitla " + m_isSDKInitialized);
            // Returning false while the flag is unset tells the SDK not to request an interstitial
            // yet.
            return m_isSDKInitialized;
        }
        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return m_isSDKInitialized;
        }
        @Override
        public void didDisplayInterstitial(String location) {
        }
        @Override
        public void didCacheInterstitial(String location) {
            LogWrapper.d("RLOG", "ChartBoost is Interstitial Cached");
        }
        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            LogWrapper.d("RLOG", "ChartBoost error = " + error);
        }
        // Only a dismiss is reported back, as a closed message. Display and click are ignored.
        @Override
        public void didDismissInterstitial(String location) {
            sendInterstitialAdClosedMessage(null);
        }
        @Override
        public void didClickInterstitial(String location) {
        }
        //
        // MoreApps
        //
        @Override
        public boolean shouldRequestMoreApps(String location) {
            // More Apps is gated the same way, although nothing in this class shows More Apps.
            return m_isSDKInitialized;
        }
        @Override
        public boolean shouldDisplayMoreApps(String location) {
            return m_isSDKInitialized;
        }
        @Override
        public void didCacheMoreApps(String location) {
        }
        @Override
        public void didDisplayMoreApps(String location) {
        }
        @Override
        public void didDismissMoreApps(String location) {
        }
        @Override
        public void didCloseMoreApps(String location) {
        }
        @Override
        public void didClickMoreApps(String location) {
        }
        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
        }
        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error) {
        }
        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            // Rewarded video display is always allowed and does not depend on the initialization
            // flag, unlike interstitials.
            return true;
        }
        @Override
        public void didCacheRewardedVideo(String location) {
            LogWrapper.d("RLOG", "ChartBoost is Video Cached");
        }
        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            LogWrapper.d("RLOG", "ChartBoost error = " + location + error);
        }
        @Override
        public void didDismissRewardedVideo(String location) {
            // Sends the video closed message on dismiss. didCompleteRewardedVideo ignores the
            // reward, so no reward amount is reported from here.
            sendVideoAdClosedMessage(null);
        }
        @Override
        public void didCloseRewardedVideo(String location) {
        }
        @Override
        public void didClickRewardedVideo(String location) {
        }
        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
        }
        @Override
        public void willDisplayVideo(String location) {
        }
        @Override
        public void didDisplayRewardedVideo(String location) {
        }
    };

    @Override
    public void showInterstitialAd() {
        // If nothing is cached, the call does nothing and no cache request is made here, so this
        // relies on auto caching or didInitialize to load ads.
        if (Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
            Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
        }
    }

    @Override
    public void showVideoAd() {
        if (Chartboost.hasRewardedVideo(CBLocation.LOCATION_DEFAULT)) {
            Chartboost.showRewardedVideo(CBLocation.LOCATION_DEFAULT);
        }
    }

    @Override
    public boolean isInterstitialAdAvailable() {
        // Returns the SDK's hasInterstitial result for the default location and logs either
        // outcome.
        boolean result = false;
        if (Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
            LogWrapper.d("Zuluu", "Chartboost is Interstitial Available");
            result = true;
        }
        else {
            LogWrapper.d("Zuluu", "Chartboost is Interstitial NOTTTTT Available");
        }
        return result;
    }

    @Override
    public boolean isVideoAdAvailable() {
        // Same as the interstitial check, but for a rewarded video at the default location.
        boolean result = false;
        if (Chartboost.hasRewardedVideo(CBLocation.LOCATION_DEFAULT)) {
            LogWrapper.d("Zuluu", "Chartboost is Video Available");
            result = true;
        }
        else {
            LogWrapper.d("Zuluu", "Chartboost is Video NOTTTT Available");
        }
        return result;
    }

}
