/*
 * Stand-in for NativeX's AdEvent: what happened to an ad at a placement.
 */
package com.nativex.monetization.enums;

public enum AdEvent {
    FETCHED, NO_AD, DISMISSED, ERROR
}
