/*
 * Stand-in for the Chartboost SDK: interstitials and rewarded videos cached by location, with no ad
 * server. Starting it reports didInitialize to the delegate on the main looper; a cache makes one ad
 * ready there and reports it; a shown ad is a plain dialog, and dismissing it reports the dismissal
 * and, with auto-cache on, caches the location again. The activity lifecycle calls are accepted.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;

import standin.StandIn;

public class Chartboost {
    private static Activity sActivity;
    private static ChartboostDelegate sDelegate = new ChartboostDelegate() {};
    private static boolean sAutoCacheAds = false;
    private static final HashSet<String> sInterstitials = new HashSet<String>();
    private static final HashSet<String> sRewardedVideos = new HashSet<String>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        sActivity = activity;
        sInterstitials.clear();
        sRewardedVideos.clear();
        StandIn.post(() -> sDelegate.didInitialize());
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        sDelegate = delegate;
    }

    public static void setAutoCacheAds(boolean autoCacheAds) {
        sAutoCacheAds = autoCacheAds;
    }

    /**
     * Ignored here; in Chartboost this chooses whether ads show in Chartboost's own activity or in
     * views of the host activity.
     */
    public static void setImpressionsUseActivities(boolean impressionsUseActivities) {
    }

    /**
     * Ignored here; in Chartboost it sets how much the SDK logs.
     */
    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void cacheInterstitial(final String location) {
        if (sDelegate.shouldRequestInterstitial(location)) {
            StandIn.post(() -> {
                sInterstitials.add(location);
                sDelegate.didCacheInterstitial(location);
            });
        }
    }

    public static void cacheRewardedVideo(final String location) {
        StandIn.post(() -> {
            sRewardedVideos.add(location);
            sDelegate.didCacheRewardedVideo(location);
        });
    }

    public static boolean hasInterstitial(String location) {
        return sInterstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return sRewardedVideos.contains(location);
    }

    public static void showInterstitial(final String location) {
        if (sDelegate.shouldDisplayInterstitial(location) && sInterstitials.remove(location)) {
            StandIn.showAd(sActivity, "Chartboost interstitial", () -> {
                sDelegate.didDismissInterstitial(location);
                if (sAutoCacheAds) {
                    cacheInterstitial(location);
                }
            });
        }
    }

    public static void showRewardedVideo(final String location) {
        if (sDelegate.shouldDisplayRewardedVideo(location) && sRewardedVideos.remove(location)) {
            StandIn.showAd(sActivity, "Chartboost rewarded video", () -> {
                sDelegate.didDismissRewardedVideo(location);
                if (sAutoCacheAds) {
                    cacheRewardedVideo(location);
                }
            });
        }
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
