/*
 * Stand-in for NativeX's SessionListener: the outcome of creating a session.
 */
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String errorMessage);
}
