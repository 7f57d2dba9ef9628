/*
 * Stand-in for NativeX's NativeXAdPlacement: the placements that the app uses, by their names.
 */
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {
    Game_Launch("Game Launch"),
    Store_Open("Store Open");

    private final String mName;

    NativeXAdPlacement(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
