/*
 * Starts AppActivity through Robolectric and plays the game's side of the bridge. Calls go in
 * through AndroidNDKHelper.CallReceiver, and replies are read back from ShadowLog under
 * AndroidNDKHelper.TAG, each message being the method name, a space and its params. Network loss
 * comes from clearing the shadow ConnectivityManager's active network. Work posted to the main
 * looper runs only when idle is called, so tests call it after any step whose effect is posted.
 */
package com.lantato.luckyslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.easyndk.classes.AndroidNDKHelper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The game's side of the bridge in the tests: its calls into ModuleAds and what it was sent. */
final class Game {

    /** The app's launcher activity, created only: what it posts to the main looper has not run. */
    static ActivityController<AppActivity> create() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher is not AppActivity, so the tests start the activity the
        // app really launches.
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        // No start, resume or idle follows, so SDK callbacks posted during onCreate stay queued.
        return Robolectric.buildActivity(AppActivity.class, launcher).create();
    }

    /** The app's launcher activity, started and showing, with the ads loaded that it asked for. */
    static ActivityController<AppActivity> start() {
        ActivityController<AppActivity> activity = create().start().postCreate(null).resume().visible();
        // Lets the loads that the start asked for finish before the test goes on.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The active network saved by takeNetworkAway; it is null until first taken, so
     * bringNetworkBack without it leaves no network.
     */
    private static NetworkInfo network;

    static void takeNetworkAway() {
        network = connectivity().getActiveNetworkInfo();
        // With no active network, the tests show ads failing to load.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    static void bringNetworkBack() {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Calls a method of ModuleAds as the game does, with params given as JSON text. */
    static void call(String method, String params) throws Exception {
        // Params that are not valid JSON throw JSONException here, before anything is called.
        AndroidNDKHelper.CallReceiver("ndk-receiver-ads-module", method, new JSONObject(params));
    }

    /** The params of each message with this method name that the game was sent, oldest first. */
    static List<String> sent(String method) {
        List<String> params = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AndroidNDKHelper.TAG)) {
            // Matching the name plus a space keeps one name from matching a longer one that starts
            // with it; for "setAdsCacheStatus {...}" the substring starts at 17 + 1 = 18, the JSON
            // text.
            if (item.msg.startsWith(method + " ")) {
                params.add(item.msg.substring(method.length() + 1));
            }
        }
        return params;
    }

    /** The params of the last message with this method name that the game was sent. */
    static String last(String method) {
        List<String> params = sent(method);
        // Throws IndexOutOfBoundsException when nothing was sent with that name.
        return params.get(params.size() - 1);
    }

    /** The last setAdsCacheStatus that the game was sent. */
    static JSONObject lastStatus() throws Exception {
        return new JSONObject(last("setAdsCacheStatus"));
    }

    /** Asks for the cache status, as the game does, and returns the answer. */
    static JSONObject status() throws Exception {
        // No idle runs between the call and the read, so this relies on the answer being sent
        // synchronously.
        call("updateAdsCacheStatus", "{}");
        return lastStatus();
    }

    /** Checks that the ad on screen is the one named, and closes it as the user would. */
    static void closeAd(String title) {
        // The latest dialog shown in the process; when none was shown, the next line fails with
        // NullPointerException.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(title, shadowOf(ad).getTitle().toString());
        // Dismissing is how the SDK's ad sees itself closed; the idle then runs what was posted,
        // such as caching the next ad.
        ad.dismiss();
        idle();
    }
}
