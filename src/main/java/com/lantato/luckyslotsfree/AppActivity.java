/*
 * Sets the shared activity and an empty frame layout as the whole content view, then starts the
 * ads module. Every later lifecycle step is passed on to ModuleAds's static methods after the
 * superclass call, and activity results go there too.
 */
package com.lantato.luckyslotsfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.lantato.commonmodule.ModuleCommon;
import com.lantato.moduleads.ModuleAds;

/**
 * The launcher activity. It gives the game's screen its frame layout and starts the ads module,
 * then forwards its lifecycle and the offer wall's result to ModuleAds.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the ads module starts, so the module and the tests find this activity and its
        // layout through ModuleCommon.
        ModuleCommon._context = this;
        ModuleCommon._cocos2dxFrameLayout = new FrameLayout(this);
        setContentView(ModuleCommon._cocos2dxFrameLayout);
        // Each onCreate starts the module again with a new instance.
        new ModuleAds().initialize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ModuleAds.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ModuleAds.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ModuleAds.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ModuleAds.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ModuleAds.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is passed on and the result code and data are dropped; the tests
        // show 1002 as the offer wall's code, 1001 ignored, and a 1002 that arrives before the
        // start held and sent after it.
        ModuleAds.fyberOfferWallCallback(requestCode);
    }
}
