/*
 * Stand-in for Google Mobile Ads' AdRequest: a request with no targeting, and the load that the
 * stand-in ads share. A load succeeds while the device is online and fails with a network error
 * otherwise, reported to the listener on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandIn;

public class AdRequest {
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    void load(Context context, final AdListener listener, final Runnable onLoaded) {
        final boolean online = StandIn.isOnline(context);
        StandIn.post(() -> {
            if (online) {
                onLoaded.run();
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }
}
