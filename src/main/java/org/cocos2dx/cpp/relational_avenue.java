/*
 * Game's parent: the ad and purchase members that Game calls. Pangle ("TT") serves the full-screen
 * video, the rewarded video and the express ad, IronSource the interstitial and the offerwall, and
 * AdMob the start ad (sister_work). A loaded ad is shown once. The ads the player did not ask for
 * are not shown while earth_slowly.ea_InitializationCrowAds is up.
 */
package org.cocos2dx.cpp;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.util.List;

public class relational_avenue extends nepal_solving implements OfferwallListener {
    private TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTRewardVideoAd rewardVideoAd;
    private TTNativeExpressAd expressAd;

    public void init() {
        IronSource.setOfferwallListener(this);
        IronSource.init(this, earth_slowly.ea_ObjectLookupKey);
        TTAdSdk.init(this, new TTAdConfig.Builder().appId(earth_slowly.ea_UnqualifiedEvaluateId).build());
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        MobileAds.initialize(this);
        CJni.ea_SisterWork = new sister_work(this);
    }

    private AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }

    private void loadError(String message) {
        feature_bitmap.show(this, message);
    }

    public void loadTTFullBrokeVideoDoor() {
        adNative.loadFullScreenVideoAd(slot(earth_slowly.ea_InPeEdi), new TTAdNative.FullScreenVideoAdListener() {
            public void onError(int code, String message) {
                loadError(message);
            }

            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
            }
        });
    }

    public void MoreTTRewardAd() {
        adNative.loadRewardVideoAd(slot(earth_slowly.ea_SealRevoke), new TTAdNative.RewardVideoAdListener() {
            public void onError(int code, String message) {
                loadError(message);
            }

            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    public void onAdShow() {
                    }

                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (rewardVerify) {
                            videoAdProject();
                        }
                    }

                    public void onAdClose() {
                    }
                });
                rewardVideoAd = ad;
            }
        });
    }

    public void loadTTExpressTask() {
        adNative.loadNativeExpressAd(slot(earth_slowly.ea_BlankSetId), new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) {
                loadError(message);
            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                expressAd = ads.get(0);
            }
        });
    }

    public void loadAdmobAds() {
        CJni.ea_SisterWork.loadAd();
    }

    public boolean isVideoRankAlarmclock() {
        return rewardVideoAd != null;
    }

    public boolean isGettogetherReady() {
        return IronSource.isOfferwallAvailable();
    }

    public void showMiddleVideoHistory() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(this);
            rewardVideoAd = null;
        }
    }

    public void showBetterSqlWhere() {
        if (!earth_slowly.ea_InitializationCrowAds && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void showExceptionAd() {
        if (!earth_slowly.ea_InitializationCrowAds && fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(this);
            fullScreenVideoAd = null;
        }
    }

    public void showProbablyMore() {
        IronSource.showOfferwall();
    }

    public void buyItem(int item) {
    }

    @Override
    public void onOfferwallAvailable(boolean available) {
    }

    @Override
    public void onOfferwallOpened() {
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        Game.MustGameGroundCoins(credits);
        return true;
    }

    @Override
    public void onOfferwallClosed() {
    }
}
