/*
 * Stand-in for the Fyber (SponsorPay) SDK's logger switch.
 */
package com.sponsorpay.utils;

public class SponsorPayLogger {

    public static boolean enableLogging(boolean enable) {
        return enable;
    }
}
