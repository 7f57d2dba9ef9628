/*
 * Wraps the Google Mobile Ads SDK so that one interstitial and one smart banner sit behind the
 * IAdNetwork calls. init must run before anything else, because both creators use mActivity and
 * the banner creator adds its view to the stored frame layout. The SDK listeners set the two
 * loaded flags. The is...Available methods read those flags, and the show methods check them on
 * the UI thread. A closed interstitial is thrown away and a new one is built and loaded. The
 * banner view is kept for its whole life and is only shown, hidden, paused or resumed.
 */
package com.lantato.moduleads;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.commonmodule.ModuleCommon;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;

public class AdMobSetup extends IAdNetwork {
    private final String TAG = "AdMobSetup";

    /**
     * Both ad unit IDs are read once, when the object is constructed, so later changes in
     * ModuleConfigurationStorage are not seen.
     */
    private final String mAdMobInterstitialAdUnitId = ModuleConfigurationStorage.getValueForKey("ADMOB_INTERSTITIAL_ADUNIT_ID");
    private final String mAdMobBannerAdUnitId = ModuleConfigurationStorage.getValueForKey("ADMOB_BANNER_ADUNIT_ID");

    private String mThisDeviceId = "";
    private AdView mBannerView = null;
    /**
     * Only the banner's onAdLoaded sets this to true. Nothing in this class sets it back to false,
     * so a later failed load leaves it true.
     */
    private boolean mIsBannerAdLoaded = false;
    private InterstitialAd mInterstitialAd = null;
    /**
     * This is true from the interstitial's onAdLoaded until the ad closes or a load fails.
     */
    private boolean mIsInterstitialLoaded = false;
    /**
     * The banner's wrapper layout is added into this container, so it must be set before
     * createAndLoadBannerAd runs.
     */
    private FrameLayout mCocos2dFrameLayout = null;

    @Override
    public void init(Activity pActivity, IAdNetwork.Listener pListener) {
        LogWrapper.e(TAG, "Alex::AdMob::init");
        super.init(pActivity, pListener);
        mThisDeviceId = Settings.Secure.getString(
                mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // This is fetched before the two creators run, because createAndLoadBannerAd calls addView
        // on it.
        mCocos2dFrameLayout = ModuleCommon.getCocos2dxFrameLayout();

        mInterstitialAd = createAndLoadInterstitialAd();
        mBannerView = createAndLoadBannerAd();
    }

    /**
     * Each load gets a fresh request with no extra options.
     */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .build();
    }

    /**
     * The ad unit ID and listener are set before loadAd, so every callback for this load reaches
     * this instance. loadAd returns at once, and the outcome arrives later through the listener.
     */
    private InterstitialAd createAndLoadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(mActivity);

        interstitialAd.setAdUnitId(mAdMobInterstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The flag is cleared before the replacement is built. isInterstitialAdAvailable
                // then reports false until the new ad's onAdLoaded fires.
                mIsInterstitialLoaded = false;
                mInterstitialAd = createAndLoadInterstitialAd();
                // The closed message goes out before the listener is told, and both happen after
                // the replacement load has started.
                AdMobSetup.this.sendInterstitialAdClosedMessage(null);
                AdMobSetup.this.notifyListener_OnAdClosed();
            }

            @Override
            public void onAdLoaded() {
                LogWrapper.e(TAG, "AdMob Interstitial Ad LOADED!");
                mIsInterstitialLoaded = true;
                AdMobSetup.this.notifyListener_OnAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogWrapper.e(TAG, "AdMob Interstitial Ad FAILED TO LOAD");
                mIsInterstitialLoaded = false;
                AdMobSetup.this.notifyListener_OnAdLoadingFailed();
            }
            
        });
        
        interstitialAd.loadAd(createAdRequest());
        
        return interstitialAd;
    }

    /**
     * Returns the view's laid-out pixel size. Before the first layout pass this can be 0x0 even
     * when the banner is loaded. When the banner is not available it is always 0x0.
     */
    public final IAdNetwork.Size getBannerSize() {
        return isBannerAdAvailable()
                ? new IAdNetwork.Size(mBannerView.getWidth(), mBannerView.getHeight())
                : new IAdNetwork.Size(0, 0);
    }

    private AdView createAndLoadBannerAd() {
        AdView bannerView = new AdView(mActivity);

        // A SMART_BANNER adapts its width to the screen, so the size is only known after layout.
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(mAdMobBannerAdUnitId);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                LogWrapper.i(TAG, "AdMob banner Ad LOADED!");
                mIsBannerAdLoaded = true;
                AdMobSetup.this.notifyListener_OnAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogWrapper.e(TAG, "AdMob banner Ad FAILED TO LOAD!");
                AdMobSetup.this.notifyListener_OnAdLoadingFailed();
            }
        });

        // A RelativeLayout wrapper lets the banner be placed with layout rules inside the frame:
        // one rule aligns it to the bottom and the other centres it.
        RelativeLayout layout = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(bannerView, bannerLayoutParams);
        mCocos2dFrameLayout.addView(layout);
        // The banner starts hidden while it loads, and showBannerAd reveals it only once the
        // loaded flag is set.
        bannerView.setVisibility(View.INVISIBLE);

        bannerView.loadAd(createAdRequest());

        return bannerView;
    }

    @Override
    public void showInterstitialAd() {
        // The interstitial is shown or reloaded on the main thread, which the SDK requires, so
        // callers on other threads can use this method.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInterstitialAdAvailable()) {
                    LogWrapper.i(TAG, "Showing AdMob Interstitial");
                    mInterstitialAd.show();
                } else {
                    // A failed load is not retried by itself, so a show that finds no ad loads one.
                    mInterstitialAd.loadAd(createAdRequest());
                }
            }
        });
    }

    @Override
    public void showBannerAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the banner has not loaded, this does nothing, and unlike the interstitial
                // path it requests no new load.
                if (isBannerAdAvailable()) {
                    LogWrapper.i(TAG, "Showing AdMob banner");
                    mBannerView.setVisibility(View.VISIBLE);
                    mBannerView.resume();

                    // Asks the frame to re-measure and redraw, so the newly visible banner takes
                    // its place on screen.
                    mCocos2dFrameLayout.requestLayout();
                    mCocos2dFrameLayout.invalidate();
                }
            }
        });
    }

    @Override
    public void hideBannerAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerView != null) {
                    LogWrapper.i(TAG, "Hiding AdMob banner");
                    // GONE drops the banner from layout entirely, and pause stops its activity
                    // until showBannerAd or onResume calls resume.
                    mBannerView.setVisibility(View.GONE);
                    mBannerView.pause();
                }
            }
        });
    }

    @Override
    public boolean isInterstitialAdAvailable() {
        return mInterstitialAd != null && mIsInterstitialLoaded;
    }
    
    @Override
    public boolean isBannerAdAvailable() {
        return mBannerView != null && mIsBannerAdLoaded;
    }
    
    /**
     * onPause and onResume pass lifecycle pauses and resumes on to the banner. Before init creates
     * the banner they do nothing.
     */
    public void onPause() {
        if (mBannerView != null) {
            mBannerView.pause();
        }
    }
    
    public void onResume() {
        if (mBannerView != null) {
            mBannerView.resume();
        }
    }
}
