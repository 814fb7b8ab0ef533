/*
 * Stand-in for the Pangle SDK's ad loader: each load answers at once through its listener, with an
 * ad for the slot, or with an error when the slot has no code id.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int NO_CODE_ID = -1;

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * Each of the three loads calls its listener before returning, unlike the Pangle SDK, which
     * fetches the ad over the network and answers later.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (slot.getCodeId().isEmpty()) {
            listener.onError(NO_CODE_ID, "full-screen video: no code id");
        } else {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.getCodeId()));
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.getCodeId().isEmpty()) {
            listener.onError(NO_CODE_ID, "rewarded video: no code id");
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getCodeId()));
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (slot.getCodeId().isEmpty()) {
            listener.onError(NO_CODE_ID, "express ad: no code id");
        } else {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd()));
        }
    }
}
