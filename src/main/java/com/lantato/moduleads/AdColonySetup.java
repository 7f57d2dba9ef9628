/*
 * In init, reads the app and zone ids from ModuleConfigurationStorage and configures AdColony with
 * them. After that, every readiness check and every show builds a fresh AdColonyVideoAd for the
 * zone and asks the SDK whether it is ready. The end of a shown video comes back to this class as
 * its listener and is passed on through the inherited sendVideoAdClosedMessage. init must run
 * before the other methods, since until then mZoneId is null.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;

/**
 * Adapter for AdColony video in one zone. The SDK loads the zone's next video itself after each
 * attempt.
 */
public class AdColonySetup extends IAdNetwork implements AdColonyAdListener {
    public  static final String ADCOLONY_APP_ID  = "ADCOLONY_APP_ID";
    public  static final String ADCOLONY_ZONE_ID = "ADCOLONY_ZONE_ID";

    /**
     * Set only by init; a key missing from the properties file leaves it null.
     */
    private String              mZoneId;

    @Override
    public void init(Activity pActivity, Listener pListener) {
        super.init(pActivity, pListener);
        String adColonyAppId = ModuleConfigurationStorage.getValueForKey(ADCOLONY_APP_ID);
        mZoneId = ModuleConfigurationStorage.getValueForKey(ADCOLONY_ZONE_ID);
        AdColony.configure(pActivity, adColonyAppId, mZoneId);
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyVideoAd ad) {
        // The end of the attempt, watched or skipped, is the only event reported to the caller.
        sendVideoAdClosedMessage(null);
    }

    @Override
    public void showVideoAd() {
        // With no ready video in the zone, nothing is shown and nothing is sent.
        AdColonyVideoAd ad = new AdColonyVideoAd(mZoneId);
        if (ad.isReady()) {
            ad.withListener(this).show();
        }
    }

    @Override
    public boolean isVideoAdAvailable() {
        return new AdColonyVideoAd(mZoneId).isReady();
    }
}
