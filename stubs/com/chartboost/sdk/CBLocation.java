/*
 * Stand-in for Chartboost's CBLocation: the named place in the game where an ad is cached and shown.
 */
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";
}
