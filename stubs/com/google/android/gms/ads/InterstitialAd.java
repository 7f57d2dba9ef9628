/*
 * Stand-in for Google Mobile Ads' InterstitialAd: one ad per object, shown as a plain dialog.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandIn;

public class InterstitialAd {
    private final Context mContext;
    private AdListener mAdListener = new AdListener() {};
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    /**
     * Ignored in this stub; Google Mobile Ads throws IllegalStateException when loadAd comes
     * before an ad unit id is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.load(mContext, mAdListener, () -> mLoaded = true);
    }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            StandIn.showAd(mContext, "AdMob interstitial", () -> mAdListener.onAdClosed());
        }
    }
}
