/*
 * Stand-in for NativeX's MonetizationManager, with no ad server. A session is created on the main
 * looper, and fails while the device is offline. Within a session a fetch makes one ad ready at the
 * placement and reports FETCHED; a shown ad is a plain dialog, and dismissing it reports DISMISSED.
 * The rewards that the user earned are recorded by earnReward, as NativeX's server would record
 * them, and redeemRewards hands them to the reward listener once.
 */
package com.nativex.monetization;

import android.app.Activity;

import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.ArrayList;
import java.util.HashSet;

import standin.StandIn;

public class MonetizationManager {
    private static boolean sInitialized = false;
    private static RewardListener sRewardListener;
    private static final HashSet<String> sReadyPlacements = new HashSet<String>();
    private static final ArrayList<Reward> sEarnedRewards = new ArrayList<Reward>();

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void createSession(Activity activity, String appId, final SessionListener listener) {
        final boolean online = StandIn.isOnline(activity);
        StandIn.post(() -> {
            sInitialized = online;
            listener.createSessionCompleted(online, online, online ? null : "No network connection");
        });
    }

    public static void setRewardListener(RewardListener listener) {
        sRewardListener = listener;
    }

    public static void fetchAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        fetchAd(activity, placement.toString(), listener);
    }

    public static void fetchAd(Activity activity, final String placement, final OnAdEventV2 listener) {
        StandIn.post(() -> {
            if (!sInitialized) {
                listener.onEvent(AdEvent.ERROR, new AdInfo(placement), "No session");
                return;
            }
            sReadyPlacements.add(placement);
            listener.onEvent(AdEvent.FETCHED, new AdInfo(placement), null);
        });
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return sReadyPlacements.contains(placement.toString());
    }

    public static void showAd(Activity activity, NativeXAdPlacement placement, final OnAdEventV2 listener) {
        final String name = placement.toString();
        if (sReadyPlacements.remove(name)) {
            StandIn.showAd(activity, "NativeX " + name, () -> listener.onEvent(AdEvent.DISMISSED, new AdInfo(name), null));
        }
    }

    public static void redeemRewards() {
        if (sRewardListener != null && !sEarnedRewards.isEmpty()) {
            RedeemRewardData data = new RedeemRewardData(new ArrayList<Reward>(sEarnedRewards));
            sEarnedRewards.clear();
            sRewardListener.onRedeem(data);
        }
    }

    /** The stand-in's own, for tests: the user earned this reward, as NativeX's server records it. */
    public static void earnReward(Reward reward) {
        sEarnedRewards.add(reward);
    }
}
