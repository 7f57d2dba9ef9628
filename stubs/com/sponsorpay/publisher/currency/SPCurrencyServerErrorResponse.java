/*
 * Stand-in for Fyber's SPCurrencyServerErrorResponse. The stand-in's currency server never fails,
 * so nothing makes one.
 */
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerErrorResponse {
}
