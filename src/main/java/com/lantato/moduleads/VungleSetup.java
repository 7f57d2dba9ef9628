/*
 * Initializes the shared VunglePub instance with the app id read from ModuleConfigurationStorage
 * and registers this class as its event listener. The end of each ad then comes back to onAdEnd,
 * which reports it through the inherited sendVideoAdClosedMessage. Both the readiness check and
 * showing ask the SDK whether an ad is playable, so init must run first.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

/**
 * Adapter for Vungle video. The SDK loads the next video itself after each one ends.
 */
public class VungleSetup extends IAdNetwork implements EventListener {
    public  static final String VUNGLE_APP_ID    = "VUNGLE_APP_ID";

    private final VunglePub     vunglePub        = VunglePub.getInstance();

    @Override
    public void init(Activity pActivity, Listener pListener) {
        super.init(pActivity, pListener);
        String vungleAppId = ModuleConfigurationStorage.getValueForKey(VUNGLE_APP_ID);
        vunglePub.init(pActivity, vungleAppId);
        // Without this, onAdEnd is never called and no closing is reported.
        vunglePub.setEventListeners(this);
    }

    @Override
    public void onAdEnd(boolean wasCallToActionClicked) {
        // The end of the ad, watched or skipped, is the only event reported to the caller.
        sendVideoAdClosedMessage(null);
    }

    @Override
    public void showVideoAd() {
        // With no playable video, nothing is shown and nothing is sent.
        if (vunglePub.isAdPlayable()) {
            vunglePub.playAd();
        }
    }

    @Override
    public boolean isVideoAdAvailable() {
        return vunglePub.isAdPlayable();
    }
}
