/*
 * Stand-in for the TalkingData analytics SDK, which can't be had here: there is no advertising id
 * on this host, so getOAID answers null.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {
    public static String getOAID(Context context) {
        return null;
    }
}
