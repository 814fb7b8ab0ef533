/*
 * Stand-in for the IronSource ad SDK, which can't be had here. The offerwall is available once
 * init has an app key; an interstitial is ready as soon as it is loaded and gone once shown. Shows
 * log what they show and run the listener's callbacks.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static String appKey;
    private static OfferwallListener offerwallListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String key) {
        appKey = key;
        Log.i(TAG, "init " + key);
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return appKey != null;
    }

    public static void showOfferwall() {
        Log.i(TAG, "show offerwall " + appKey);
        offerwallListener.onOfferwallOpened();
        offerwallListener.onOfferwallClosed();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "load interstitial " + appKey);
        interstitialReady = true;
    }

    public static void showInterstitial() {
        if (interstitialReady) {
            Log.i(TAG, "show interstitial " + appKey);
            interstitialReady = false;
        }
    }
}
