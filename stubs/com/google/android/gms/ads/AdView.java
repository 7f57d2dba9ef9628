/*
 * Stand-in for Google Mobile Ads' banner view. Until an ad has loaded it takes no space; a loaded
 * banner is a plain coloured strip that takes the full width it is given and its size's height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize mAdSize;
    private AdListener mAdListener = new AdListener() {};
    private boolean mLoaded = false;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.load(getContext(), mAdListener, () -> {
            mLoaded = true;
            setBackgroundColor(Color.DKGRAY);
            requestLayout();
        });
    }

    /** The stand-in banner shows no moving content, so pausing and resuming change nothing. */
    public void pause() {
    }

    public void resume() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mLoaded) {
            int height = Math.round(mAdSize.heightDp * getResources().getDisplayMetrics().density);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        } else {
            setMeasuredDimension(0, 0);
        }
    }
}
