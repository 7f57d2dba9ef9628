/*
 * Stand-in for the Fyber (SponsorPay) SDK's logger switch. The stand-in logs nothing of its own, so
 * the switch changes nothing.
 */
package com.sponsorpay.utils;

public class SponsorPayLogger {

    public static void enableLogging(boolean enable) {
    }
}
