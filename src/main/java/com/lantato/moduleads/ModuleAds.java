/*
 * Coordinates all the ad network wrappers for the game. initialize creates and initializes each
 * network on the UI thread with this object as their listener. Only then does it register as the
 * NDK receiver and publish itself in the static moduleAds field. Game messages choose a network by
 * its "network" string and call the matching show or hide method. Any load, failure or close event
 * triggers updateAdsCacheStatus, which sends a full availability snapshot to the game. The static
 * lifecycle hooks and the Fyber callback forward nothing until moduleAds is set.
 */
package com.lantato.moduleads;

import com.chartboost.sdk.Chartboost;
import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.commonmodule.ModuleCommon;
import com.sponsorpay.publisher.SponsorPayPublisher;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleAds implements IAdNetwork.Listener{
    
    /**
     * Stays null until the UI-thread setup finishes; the static methods test it to decide whether
     * setup is complete.
     */
    private static ModuleAds moduleAds = null;
	/**
	 * All network fields are null until initialize's runnable has run; game messages cannot reach
	 * them earlier because the receiver is registered only after they are all set.
	 */
	VungleSetup vungle;
	AdColonySetup adColony;
	AppLovinSetup applovin;
	NativeXSetup nativex;
	FyberSetup fyber;
	ChartboostSetup chartboost;
        AdMobSetup adMobSetup;

	public void initialize() {

		LogWrapper.e("","Success Module Ads initialize");
                // Captured so the anonymous Runnable can pass the module, not itself, as the
                // listener.
                final ModuleAds ads = this;
		// When called from another thread, setup is queued, so initialize returns before any
		// network exists.
		ModuleCommon._context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				applovin = new AppLovinSetup();
				applovin.init(ModuleCommon._context, ads);

				nativex = new NativeXSetup();
				nativex.init(ModuleCommon._context, ads);

				fyber = new FyberSetup();
				fyber.init(ModuleCommon._context, ads);                
                                                
				adColony = new AdColonySetup();
				adColony.init(ModuleCommon._context, ads);

				vungle = new VungleSetup();
				vungle.init(ModuleCommon._context,ads);

				chartboost = new ChartboostSetup();
				chartboost.init(ModuleCommon._context,ads);
                                
                                adMobSetup = new AdMobSetup();
                                adMobSetup.init(ModuleCommon._context,ads);

				// Registered and set only once every network exists: from here on the game's
				// messages reach the module and the static lifecycle hooks treat it as started.
				AndroidNDKHelper.AddNDKReceiver(ads, "ndk-receiver-ads-module");
				moduleAds = ads;

				// Replays a Fyber callback that arrived before setup, using the same request code.
				// moduleAds is now set, so the replay will not raise the flag again.
				if(fyberCallbackReceived)
				{
					fyberCallbackReceived = false;
					fyberOfferWallCallback(1002);
				}
			}
		});
	}

	/**
	 * params is ignored; the listener methods pass null. Each top-level key holds a boolean,
	 * except AdMobBanner, which is nested, for example
	 * {"cached":true,"width":320.0,"height":50.0}.
	 */
	public void updateAdsCacheStatus(JSONObject params)
	{
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("VungleVideo", vungle.isVideoAdAvailable());
			jsonObject.put("AdColonyVideo", adColony.isVideoAdAvailable());
			jsonObject.put("AppLovinInterstitial", applovin.isInterstitialAdAvailable());
			jsonObject.put("AppLovinVideo", applovin.isVideoAdAvailable());
			jsonObject.put("ChartboostInterstitial", chartboost.isInterstitialAdAvailable());
			jsonObject.put("ChartboostVideo", chartboost.isVideoAdAvailable());
			jsonObject.put("NativeXInterstitial", nativex.isInterstitialAdAvailable());
			jsonObject.put("NativeXOfferWall", nativex.isOfferWallAvailable());
			jsonObject.put("FlurryOfferWall", fyber.isOfferWallAvailable());
			jsonObject.put("AdMobInterstitial", adMobSetup.isInterstitialAdAvailable());
                        JSONObject adMobBannerParams = new JSONObject();
                        adMobBannerParams.put("cached", adMobSetup.isBannerAdAvailable());
                        IAdNetwork.Size adMobBannerSize = adMobSetup.getBannerSize();
                        adMobBannerParams.put("width", adMobBannerSize.getWidth());
                        adMobBannerParams.put("height", adMobBannerSize.getHeight());
                        jsonObject.put("AdMobBanner", adMobBannerParams);
		}
		catch (JSONException e) 
		{
			// On a JSONException the partly filled object is still sent below.
			e.printStackTrace();
		}
		AndroidNDKHelper.SendMessageWithParameters("setAdsCacheStatus", jsonObject);
	}

	public void showInterstitialAd(JSONObject params) throws JSONException
	{
		// getString throws JSONException when "network" is absent, and that exception propagates
		// to the caller. Names match case-sensitively, and an unknown name does nothing.
		String network = params.getString("network");
		LogWrapper.e("DevB","DevB::showInterstitialAd " + network);
		if ( network.compareTo("chartboost") == 0 ) {
			chartboost.showInterstitialAd();
		} else if ( network.compareTo("nativex") == 0 ) {
			nativex.showInterstitialAd();
		} else if ( network.compareTo("applovin") == 0 ) {
			applovin.showInterstitialAd();
                } else if ( network.compareTo("admob") == 0 ) {
                        adMobSetup.showInterstitialAd();
                }

	}

	public void showVideoAd(JSONObject params) throws JSONException
	{
		// Only these four names reach a video network; any other value is ignored.
		String network = params.getString("network");
		LogWrapper.e("DevB","DevB::showVideoAd " + network);
		if ( network.compareTo("chartboost") == 0 ) {
			chartboost.showVideoAd();
		} else if ( network.compareTo("vungle") == 0 ) {
			vungle.showVideoAd();
		} else if ( network.compareTo("adcolony") == 0 ) {
			adColony.showVideoAd();
		} else if ( network.compareTo("applovin") == 0 ) {
			applovin.showVideoAd();
		}
	}

	public void showOfferWall(JSONObject params) throws JSONException 
	{
		String network = params.getString("network");
		LogWrapper.e("DevB","DevB::showOfferWall " + network);
		if ( network.compareTo("nativex") == 0 ) {
			nativex.showOfferWall();
		} else if ( network.compareTo("fyber") == 0 ) {
			fyber.showOfferWall();
		}
	}

        /**
         * Only "admob" supports banners; any other network value is ignored.
         */
        public void showBannerAd(JSONObject params) throws JSONException {
            String network = params.getString("network");
            if ( network.compareTo("admob") == 0 ){
                adMobSetup.showBannerAd();
            }
        }

        public void hideBannerAd(JSONObject params) throws JSONException {
            String network = params.getString("network");
            if ( network.compareTo("admob") == 0 ){
                adMobSetup.hideBannerAd();
            }
        }
        
	/**
	 * Set when the Fyber callback arrives before moduleAds exists, and cleared when initialize
	 * replays it.
	 */
	static boolean fyberCallbackReceived = false;
	/**
	 * Only request code 1002 is handled; any other code is ignored.
	 */
	public static void fyberOfferWallCallback(int requestCode)
	{
		if(requestCode == 1002 )
		{
			// Not initialized yet: remember the callback and replay it after setup
			if(moduleAds == null)
			{
				fyberCallbackReceived = true;
				return;
			}
			// Asks Fyber for newly earned coins, with the fyber wrapper as the listener, then
			// tells the game the offer wall closed, with null params.
			SponsorPayPublisher.requestNewCoins(ModuleCommon._context, moduleAds.fyber);		
			AndroidNDKHelper.SendMessageWithParameters("offerWallClosedCallback", null);
		}
	}

	public static void onStart()
	{
		// The log line is written even before setup; the Chartboost call is not.
		LogWrapper.d("Chartboost", "Chartboost is onStart ModuleAds");
		if(moduleAds != null)
			Chartboost.onStart(ModuleCommon._context);
	}

	public static void onStop()
	{
		LogWrapper.d("Chartboost", "Chartboost is onStop ModuleAds");
		if(moduleAds != null)
			Chartboost.onStop(ModuleCommon._context);
	}

	public static void onResume()
	{
		if(moduleAds != null)
		{
			try
			{
				// Runs fyber.init again on every resume. If it throws, the AdMob and Chartboost
				// resume calls below are skipped.
				moduleAds.fyber.init(ModuleCommon._context, moduleAds);
                                moduleAds.adMobSetup.onResume();
				Chartboost.onResume(ModuleCommon._context);
			}
			catch (RuntimeException e) 
			{
				if(e.getLocalizedMessage() != null)
				{
					e.printStackTrace();
					LogWrapper.d("DevB", e.getLocalizedMessage());
				}
			}
		}
	}

	public static void onPause()
	{
		if(moduleAds != null)
                {
                        // AdMob is paused before Chartboost.
                        moduleAds.adMobSetup.onPause();
			Chartboost.onPause(ModuleCommon._context);
                }
	}
	
	public static void onDestroy()
	{
		if(moduleAds != null)
			Chartboost.onDestroy(ModuleCommon._context);
	}

	// <editor-fold defaultstate="collapsed" desc="IAdNetwork.Listener">
	@Override
	public void onAdLoaded(IAdNetwork network) {
		// An event from any single network resends the snapshot for all networks.
		updateAdsCacheStatus(null);
	}

	@Override
	public void onAdLoadingFailed(IAdNetwork network) {
		updateAdsCacheStatus(null);
	}

	@Override
	public void onAdClosed(IAdNetwork network) {
		updateAdsCacheStatus(null);
	}
	// </editor-fold>

}
