/*
 * Stand-in for the Fyber (SponsorPay) SDK's start: it keeps the app's credentials, which the
 * publisher calls need.
 */
package com.sponsorpay;

import android.app.Activity;

public class SponsorPay {
    private static String sAppId;
    private static String sSecurityToken;

    public static void start(String appId, String userId, String securityToken, Activity activity) {
        sAppId = appId;
        sSecurityToken = securityToken;
    }

    /** The stand-in's own: the app id that start kept; the publisher calls fail without one. */
    public static String getAppId() {
        if (sAppId == null || sSecurityToken == null) {
            throw new IllegalStateException("SponsorPay.start has not been called");
        }
        return sAppId;
    }
}
