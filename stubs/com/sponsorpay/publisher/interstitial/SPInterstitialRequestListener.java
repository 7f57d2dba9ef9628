/*
 * Stand-in for Fyber's SPInterstitialRequestListener.
 */
package com.sponsorpay.publisher.interstitial;

import android.content.Intent;

public interface SPInterstitialRequestListener {
    void onSPInterstitialAdAvailable(Intent intent);

    void onSPInterstitialAdError(String errorMessage);

    void onSPInterstitialAdNotAvailable();
}
