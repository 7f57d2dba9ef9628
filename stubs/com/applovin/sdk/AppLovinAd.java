/*
 * Stand-in for AppLovin's AppLovinAd: one loaded ad, handed to the listeners.
 */
package com.applovin.sdk;

public class AppLovinAd {
}
