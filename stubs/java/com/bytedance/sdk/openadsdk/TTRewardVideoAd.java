/*
 * Stand-in for a loaded Pangle rewarded video: showing it logs the slot and runs the listener's
 * callbacks, shown, the reward, then closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {
    private final String codeId;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Log.i("Pangle", "show rewarded video " + codeId);
        if (listener != null) {
            listener.onAdShow();
            listener.onRewardVerify(true, 0, "");
            listener.onAdClose();
        }
    }
}
