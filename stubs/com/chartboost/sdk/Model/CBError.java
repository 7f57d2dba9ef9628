/*
 * Stand-in for Chartboost's error kinds, as its delegate receives them. The stand-in fails no load,
 * so it names none.
 */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {}

    public enum CBClickError {}
}
