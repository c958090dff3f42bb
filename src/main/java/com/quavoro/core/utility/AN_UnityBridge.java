package com.quavoro.core.utility;

import android.app.Activity;

import com.google.gson.Gson;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.unity3d.player.UnityPlayer;

public class AN_UnityBridge {

    /** Unity's activity, as Unity has set it before the plug-in is first called. */
    public static Activity currentActivity = UnityPlayer.currentActivity;

    private static final Gson GSON = new Gson();

    public static void sendCallback(AN_CallbackJsonHandler callback, AN_Result result) {
        callback.OnResult(GSON.toJson(result));
    }
}
