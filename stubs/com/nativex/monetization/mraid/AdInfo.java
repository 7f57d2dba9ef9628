/*
 * Stand-in for NativeX's AdInfo: which placement an ad event is about.
 */
package com.nativex.monetization.mraid;

public class AdInfo {
    private final String mPlacement;

    public AdInfo(String placement) {
        mPlacement = placement;
    }

    public String getPlacement() {
        return mPlacement;
    }
}
