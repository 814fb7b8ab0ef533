/*
 * Stand-in for a loaded Pangle full-screen video: showing it logs the slot.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTFullScreenVideoAd {
    private final String codeId;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Log.i("Pangle", "show full-screen video " + codeId);
    }
}
