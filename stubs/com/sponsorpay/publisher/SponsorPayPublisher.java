/*
 * Stand-in for Fyber's SponsorPayPublisher, with no server. The offer wall is an Intent that the
 * activity starts. The coins that the user earned are recorded by earnCoins, as Fyber's server
 * would record them, and requestNewCoins answers on the main looper with those earned since the
 * previous request. Interstitials are not served, so no interstitial request is answered.
 */
package com.sponsorpay.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccessfulResponse;
import com.sponsorpay.publisher.interstitial.SPInterstitialRequestListener;

import standin.StandIn;

public class SponsorPayPublisher {
    private static final String OFFER_WALL_ACTIVITY = "com.sponsorpay.publisher.ofw.OfferWallActivity";

    private static double sEarnedCoins = 0;
    private static double sRequestedCoins = 0;

    public static Intent getIntentForOfferWallActivity(Context context, boolean shouldStayOpen) {
        return new Intent().setClassName(context, OFFER_WALL_ACTIVITY)
                .putExtra("appId", SponsorPay.getAppId())
                .putExtra("shouldStayOpen", shouldStayOpen);
    }

    public static void getIntentForInterstitialActivity(Context context, SPInterstitialRequestListener listener) {
    }

    public static void requestNewCoins(Context context, final SPCurrencyServerListener listener) {
        SponsorPay.getAppId();
        final double delta = sEarnedCoins - sRequestedCoins;
        sRequestedCoins = sEarnedCoins;
        StandIn.post(() -> listener.onSPCurrencyDeltaReceived(new SPCurrencyServerSuccessfulResponse(delta)));
    }

    /** The stand-in's own, for tests: the user earned these coins, as Fyber's server records them. */
    public static void earnCoins(double coins) {
        sEarnedCoins += coins;
    }
}
