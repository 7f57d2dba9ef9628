/*
 * Stand-in for Fyber's SPCurrencyServerSuccessfulResponse: the coins earned since the previous
 * request.
 */
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerSuccessfulResponse {
    private final double mDeltaOfCoins;

    public SPCurrencyServerSuccessfulResponse(double deltaOfCoins) {
        mDeltaOfCoins = deltaOfCoins;
    }

    public double getDeltaOfCoins() {
        return mDeltaOfCoins;
    }
}
