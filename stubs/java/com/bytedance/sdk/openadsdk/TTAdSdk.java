/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which can't be had here: init
 * takes the app id and hands out the ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("Pangle", "init " + config.getAppId());
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
