/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), which can't be had here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.i("AdMob", "initialized");
    }
}
