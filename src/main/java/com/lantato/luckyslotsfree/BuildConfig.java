package com.lantato.luckyslotsfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
