/*
 * Stand-in for the IronSource ad SDK, which can't be had here.
 */
package com.ironsource.mediationsdk;

import android.util.Log;

public class IronSource {
    private static boolean interstitialReady;

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        Log.i("IronSource", "interstitial loaded");
        interstitialReady = true;
    }
}
