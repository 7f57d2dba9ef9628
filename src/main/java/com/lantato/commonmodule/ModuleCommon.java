/*
 * Plain static fields that the launcher activity's onCreate fills before it starts the ads module;
 * read before that, both are null.
 */
package com.lantato.commonmodule;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * What the modules share: the game's activity, on whose UI thread they run, and the frame layout
 * that fills the game's screen. The start activity sets both.
 */
public class ModuleCommon {

    public static Activity _context;

    public static FrameLayout _cocos2dxFrameLayout;

    public static FrameLayout getCocos2dxFrameLayout() {
        return _cocos2dxFrameLayout;
    }
}
