/*
 * Stand-in for Vungle's EventListener: the end of a played ad.
 */
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean wasCallToActionClicked);
}
