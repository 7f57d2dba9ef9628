/*
 * Base class for ad network wrappers. Every show method throws AdNetworkAdTypeNotSupported and
 * every availability check returns false unless a subclass overrides it, so a wrapper only
 * implements the ad types it actually offers. init stores the activity and a single listener.
 * Subclasses report load, failure and close events through the notify helpers, which do nothing
 * when no listener is set. The send helpers forward close and reward events to the game engine by
 * method name through AndroidNDKHelper, separately from the listener.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.easyndk.classes.AndroidNDKHelper;

import org.json.JSONObject;

public class IAdNetwork {
    
    /**
     * A checked exception and an inner, non-static class, so it can only be created from an
     * IAdNetwork instance; the message names the type passed in, such as "VIDEO".
     */
    public class AdNetworkAdTypeNotSupported extends Exception {
        public AdNetworkAdTypeNotSupported(String adType) {
            super(String.format("Current AdNetwork doesn't support %s ad type. Implement it or never call!", adType));
        }
    }
    
    /**
     * Also an inner class; width and height start at 0 and stay mutable through the setters.
     */
    public class Size {

        private float mWidth = 0;
        private float mHeight = 0;

        public Size(float width, float height) {
            mWidth = width;
            mHeight = height;
        }

        final public float getWidth() { return mWidth; }
        public void setWidth(float width) { mWidth = width; }

        final public float getHeight() { return mHeight; }
        public void setHeight(float height) { mHeight = height; }
    }

    public interface Listener {
        void onAdLoaded(IAdNetwork network);
        void onAdLoadingFailed(IAdNetwork network);
        void onAdClosed(IAdNetwork network);
    }

    /**
     * Replaces whatever listener init stored, because only one listener is held at a time.
     */
    final public void setListener(Listener listener) {
        mListener = listener;
    }

    final public Listener getListener() {
        return mListener;
    }

    /**
     * Must run before any subclass code that uses mActivity; NativeXSetup calls it first in its
     * own init.
     */
    public void init(Activity pActivity, Listener listener) {
        mActivity = pActivity;
        mListener = listener;
    }

    public void showVideoAd() throws AdNetworkAdTypeNotSupported {
        throw new AdNetworkAdTypeNotSupported("VIDEO");
    }

    public void showInterstitialAd() throws AdNetworkAdTypeNotSupported {
        throw new AdNetworkAdTypeNotSupported("INTERSTITIAL");
    }

    public void showOfferWall() throws AdNetworkAdTypeNotSupported {
        throw new AdNetworkAdTypeNotSupported("OFFER_WALL");
    }

    public void showBannerAd() throws AdNetworkAdTypeNotSupported {
        throw new AdNetworkAdTypeNotSupported("BANNER");
    }

    /**
     * Reports the same "BANNER" type as showBannerAd, so an unsupported banner fails the same way
     * whether showing or hiding.
     */
    public void hideBannerAd() throws AdNetworkAdTypeNotSupported {
        throw new AdNetworkAdTypeNotSupported("BANNER");
    }

    /**
     * Defaults to false rather than throwing, so a caller can poll every network for availability
     * without catching exceptions.
     */
    public boolean isVideoAdAvailable() {
        return false;
    }

    public boolean isInterstitialAdAvailable() {
        return false;
    }

    public boolean isOfferWallAvailable() {
        return false;
    }

    public boolean isBannerAdAvailable() {
        return false;
    }

    // <editor-fold defaultstate="collapsed" desc="Listener:">
    protected final void notifyListener_OnAdLoaded() {
        // The null check lets a wrapper raise events before init or without any listener.
        if (null != mListener) {
            mListener.onAdLoaded(this);
        }
    }

    protected final void notifyListener_OnAdLoadingFailed() {
        if (null != mListener) {
            mListener.onAdLoadingFailed(this);
        }
    }

    protected final void notifyListener_OnAdClosed() {
        if (null != mListener) {
            mListener.onAdClosed(this);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Cocos2dx Messages:">

    protected void sendInterstitialAdClosedMessage(JSONObject params) {
        // Message to cocos2dx:
        String methodName = "interstatialAdClosedCallback";
        // params is forwarded unchanged; the shown closed-message callers pass null.
        AndroidNDKHelper.SendMessageWithParameters(methodName, params);
    }

    protected void sendVideoAdClosedMessage(JSONObject params) {
        // Message to cocos2dx:
        String methodName = "videoAdClosedCallback";
        AndroidNDKHelper.SendMessageWithParameters(methodName, params);
    }

    protected void sendOfferWallClosedMessage(JSONObject params) {
        // Message to cocos2dx:
        String methodName = "offerWallClosedCallback";
        AndroidNDKHelper.SendMessageWithParameters(methodName, params);
    }

    protected void sendOfferWallRewardReceivedMessage(JSONObject params) {
        // Message to cocos2dx:
        String methodName = "offerWallRewardReceivedCallback";
        // Carries reward data such as the {"reward": total} object built by NativeXSetup.onRedeem.
        AndroidNDKHelper.SendMessageWithParameters(methodName, params);
    }
    // </editor-fold>

    protected Listener mListener = null;

    /**
     * Null until init runs.
     */
    protected Activity mActivity;
}
