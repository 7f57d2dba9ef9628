/*
 * Wraps the NativeX monetization SDK as an IAdNetwork that offers interstitials on the Game_Launch
 * placement and an offer wall on Store_Open. init reads the app id from configuration storage and
 * opens a session once. When the session succeeds, both placements are fetched and pending rewards
 * are redeemed. Redeemed rewards are summed and sent to the game as an offer-wall reward message.
 * Each dismissal sends the matching closed message and fetches that placement again.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.lantato.commonmodule.LogWrapper;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class NativeXSetup extends IAdNetwork implements OnAdEventV2, SessionListener, RewardListener  
{
	/**
	 * Null until init reads it from configuration storage.
	 */
	String nativeXId;

	public void init(Activity pActivity, IAdNetwork.Listener listener)
	{
		super.init(pActivity, listener);
		nativeXId = ModuleConfigurationStorage.getValueForKey(NATIVEX_APP_ID);	
		LogWrapper.e("DevA","DevA::NativeX::init");
		// Runs after super.init so that mActivity is set before createSession uses it.
		startSession();	
	}

	public void startSession()
	{
		LogWrapper.e("DevA","DevA::NativeX::startSession::" + nativeXId);
		// The session and reward listener are set up only while the SDK is uninitialized, so a
		// second init opens no new session.
		if(!MonetizationManager.isInitialized())
		{	
			LogWrapper.e("DevA","DevA::NativeX::startSession::NotInnit");
			MonetizationManager.createSession(mActivity, nativeXId, this);
			MonetizationManager.setRewardListener(this);	
		}	
	}

	public void onRedeem( RedeemRewardData redeemRewardData )
	{
		LogWrapper.e("DevB","DevB:: NativeX :: onRedeem");

		// getAmount is a double while the sum is an int, so each += truncates. For rewards 2.5 and
		// 2.5: 0+2.5 gives 2, then 2+2.5 gives 4.
		int totalReward = 0;
		for (Reward reward : redeemRewardData.getRewards()) 
		{
			LogWrapper.d("Sample", "Reward: "
					+ "rewardName:"+reward.getRewardName()
					+ " rewardId:"+reward.getRewardId()
					+ " amount:"+Double.toString(reward.getAmount()));
			totalReward+= reward.getAmount();
		}

		// Produces {"reward": total}; an empty reward list sends 0.
		HashMap<String, Integer> rewardParams = new HashMap<String, Integer>();
		rewardParams.put("reward", totalReward);

		JSONObject jsonObject = new JSONObject(rewardParams);
		sendOfferWallRewardReceivedMessage( jsonObject );	
	}

	public void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String errorMessage)
	{		
		LogWrapper.e("DevA","DevA::NativeX::" + errorMessage + "::" + isOfferWallEnabled);
		// On failure only the log line runs: nothing is fetched and no rewards are redeemed.
		if(success)
		{
			MonetizationManager.fetchAd(mActivity, NativeXAdPlacement.Game_Launch, this);
			MonetizationManager.fetchAd(mActivity, NativeXAdPlacement.Store_Open, this);
			// Redeemed rewards arrive in onRedeem, because this object is the reward listener.
			MonetizationManager.redeemRewards();			
		}
	}

	public void onEvent(AdEvent event, AdInfo info, String error)
	{
		switch (event) 
		{
		case FETCHED:
			LogWrapper.e("DevA","DevA::NativeX::onEvent::FETCHED");
			break;

		case NO_AD:
			LogWrapper.e("DevA","DevA::NativeX::onEvent::NO_AD");
			break;

		case DISMISSED:
			LogWrapper.e("DevB","DevB:: NativeX :: DISMISSED");
			// Any placement other than "Store Open" (compared ignoring case) is treated as an
			// interstitial close.
			if(info.getPlacement().equalsIgnoreCase("Store Open"))
				sendOfferWallClosedMessage( null );
			else
				sendInterstitialAdClosedMessage( null );
			// Refetches the dismissed placement so the next show has an ad ready.
			MonetizationManager.fetchAd(mActivity, info.getPlacement(), this);
			break;

		case ERROR:
			LogWrapper.e("DevA","DevA::NativeX::onEvent::ERROR");
			System.out.println("NativeX Error: " + error);
			break;

		default:
			break;
		}
	}

	public void showInterstitialAd()
	{
		// When no ad is ready, nothing is shown and only a fetch starts, so the game gets no
		// closed message for that request.
		if(MonetizationManager.isAdReady(NativeXAdPlacement.Game_Launch))
		{
			MonetizationManager.showAd(mActivity, NativeXAdPlacement.Game_Launch, this);
			// Fetches the next ad immediately after showing this one.
			MonetizationManager.fetchAd(mActivity, NativeXAdPlacement.Game_Launch, this);			
		}
		else
		{
			MonetizationManager.fetchAd(mActivity, NativeXAdPlacement.Game_Launch, this);
		}
	}

	public void showOfferWall()
	{
		if(MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open))
		{
			MonetizationManager.showAd(mActivity, NativeXAdPlacement.Store_Open, this);
			MonetizationManager.fetchAd(mActivity, NativeXAdPlacement.Store_Open, this);			
		}
		else
		{
			MonetizationManager.fetchAd(mActivity, NativeXAdPlacement.Store_Open, this);
		}
	}

	public boolean isInterstitialAdAvailable()
	{
		return MonetizationManager.isAdReady(NativeXAdPlacement.Game_Launch);
	}

	public boolean isOfferWallAvailable()
	{
		return MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open);
	}

	/**
	 * A configuration key name, not the app id itself.
	 */
	public static final String NATIVEX_APP_ID = "NATIVEX_APP_ID";
}
