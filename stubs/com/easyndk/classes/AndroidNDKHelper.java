/*
 * Stand-in for the EasyNDK bridge between Java and the cocos2dx game's C++ side, which does not run
 * here. A message to the game is logged under the tag "AndroidNDKHelper" as the method name, a space
 * and the params; CallReceiver plays the game's side and calls a registered receiver.
 */
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class AndroidNDKHelper {
    public static final String TAG = "AndroidNDKHelper";

    private static final HashMap<String, Object> receivers = new HashMap<String, Object>();

    public static void AddNDKReceiver(Object receiver, String groupName) {
        receivers.put(groupName, receiver);
    }

    public static void SendMessageWithParameters(String methodName, JSONObject params) {
        Log.i(TAG, methodName + " " + params);
    }

    /** The game's call: the public method of that name of the receiver in groupName, given params. */
    public static void CallReceiver(String groupName, String methodName, JSONObject params) throws Exception {
        Object receiver = receivers.get(groupName);
        try {
            receiver.getClass().getMethod(methodName, JSONObject.class).invoke(receiver, params);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }
}
