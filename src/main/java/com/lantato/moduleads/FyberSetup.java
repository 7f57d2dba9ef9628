/*
 * Starts the Fyber (SponsorPay) SDK with the app ID and key from configuration. It also registers
 * this class as the listener for interstitial, brand-engage and currency-server callbacks. Only
 * the currency callback does any work: it turns the coin delta into a JSON object holding a
 * "reward" number and passes it to sendOfferWallRewardReceivedMessage. showOfferWall opens the
 * offer wall activity, and availability is always reported as true.
 */
package com.lantato.moduleads;

import android.app.Activity;
import android.content.Intent;

import com.lantato.commonmodule.LogWrapper;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccessfulResponse;
import com.sponsorpay.publisher.interstitial.SPInterstitialRequestListener;
import com.sponsorpay.publisher.mbe.SPBrandEngageRequestListener;
import com.sponsorpay.utils.SponsorPayLogger;

import java.util.HashMap;

import org.json.JSONObject;

public class FyberSetup extends IAdNetwork implements SPBrandEngageRequestListener, SPInterstitialRequestListener, SPCurrencyServerListener {
    /**
     * These are configuration keys, not the credentials themselves.
     */
    public  static final String FYBER_APP_ID     = "FYBER_APP_ID";
    public  static final String FYBER_APP_KEY    = "FYBER_APP_KEY";

    @Override
    public void init(Activity pActivity, Listener pListener) {
        super.init(pActivity, pListener);
        // Fyber init
        String fyberId = ModuleConfigurationStorage.getValueForKey(FYBER_APP_ID);
        String fyberKey = ModuleConfigurationStorage.getValueForKey(FYBER_APP_KEY);
        // The SDK is started before the publisher calls below.
        SponsorPay.start(fyberId, null, fyberKey, pActivity);
        // Enables verbose logging
        SponsorPayLogger.enableLogging(true);

        // A RuntimeException from any of the three calls is logged and swallowed, so init still
        // returns. Calls after the one that failed are skipped.
        try {
            SponsorPayPublisher.getIntentForInterstitialActivity(pActivity, this);
            SponsorPayPublisher.getIntentForOfferWallActivity(pActivity, true);
            // Asks the currency server for new coins, and the answer arrives in
            // onSPCurrencyDeltaReceived or onSPCurrencyServerError.
            SponsorPayPublisher.requestNewCoins(mActivity, this);
        } catch (RuntimeException e) {
            LogWrapper.e("Fyber", "Fyber setup failed: " + e);
        }
    }

    @Override
    public void onSPCurrencyDeltaReceived(SPCurrencyServerSuccessfulResponse spCurrencyServerSuccessfulResponse) {
        if (spCurrencyServerSuccessfulResponse != null) {
            // A null response is skipped. Otherwise, a delta of 50 becomes {"reward":50} in the
            // message.
            int delta = (int) spCurrencyServerSuccessfulResponse.getDeltaOfCoins();
            LogWrapper.e("Sam", "Sam::onSPCurrencyDeltaReceived " + delta);
            HashMap<String, Integer> rewardParams = new HashMap<String, Integer>();
            rewardParams.put("reward", delta);
            JSONObject jsonObject = new JSONObject(rewardParams);
            sendOfferWallRewardReceivedMessage(jsonObject);
        }
    }

    /**
     * Server errors and every interstitial or brand-engage callback below are ignored, so no
     * message is sent for them.
     */
    @Override
    public void onSPCurrencyServerError(SPCurrencyServerErrorResponse spCurrencyServerErrorResponse) {

    }

    @Override
    public void onSPInterstitialAdAvailable(Intent intent) {

    }

    @Override
    public void onSPInterstitialAdError(String s) {

    }

    @Override
    public void onSPInterstitialAdNotAvailable() {

    }

    @Override
    public void onSPBrandEngageError(String s) {

    }

    @Override
    public void onSPBrandEngageOffersAvailable(Intent intent) {

    }

    @Override
    public void onSPBrandEngageOffersNotAvailable() {

    }

    @Override
    public void showOfferWall() {
        // Starts the offer wall with request code 1002. The result goes to the activity's
        // onActivityResult, which this class does not handle.
        mActivity.startActivityForResult(
                SponsorPayPublisher.getIntentForOfferWallActivity(mActivity, true), 1002);
    }

    @Override
    public boolean isOfferWallAvailable() {
        // Always reports true, whatever the SDK's state or the outcome of init.
        return true;
    }
}
