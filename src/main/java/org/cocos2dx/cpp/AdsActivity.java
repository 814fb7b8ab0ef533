/*
 * Game's parent: the ad and purchase members that Game calls. Pangle ("TT") serves the full-screen
 * video, the rewarded video and the express ad, IronSource the interstitial and the offerwall, and
 * AdMob the start ad (AppOpenAdManager). A loaded ad is shown once. The ads the player did not
 * ask for are not shown while AppConfig.noAds is up. Purchases go through Play billing.
 */
package org.cocos2dx.cpp;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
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

import java.util.Collections;
import java.util.List;

/**
 * Implements OfferwallListener so that IronSource, given this activity as its listener in init,
 * reports offerwall credits back here.
 */
public class AdsActivity extends BaseAdActivity implements OfferwallListener {
    private TTAdNative adNative;
    /**
     * Each field holds a loaded ad until a show method uses it, and null means nothing is loaded.
     * Loading is asynchronous, so a field is filled only when the SDK calls back.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTRewardVideoAd rewardVideoAd;
    private TTNativeExpressAd expressAd;
    /**
     * Product ids are this prefix plus the item number. buyItem turns 7 into "item_7", and the
     * purchase listener cuts the five prefix characters off "item_7" to get 7 back.
     */
    private static final String PRODUCT_PREFIX = "item_";
    /**
     * Created by the first buyItem and reused afterwards, so a single purchase listener serves
     * every later purchase.
     */
    private BillingClient billingClient;

    /**
     * Every load method dereferences adNative, so init must run before them. The AppOpenAdManager
     * is stored in CJni, where code 35 reaches it.
     */
    public void init() {
        IronSource.setOfferwallListener(this);
        IronSource.init(this, AppConfig.appKey);
        TTAdSdk.init(this, new TTAdConfig.Builder().appId(AppConfig.appId).build());
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        MobileAds.initialize(this);
        CJni.appOpenAdManager = new AppOpenAdManager(this);
    }

    private AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }

    /**
     * A failed load only passes its message to TToast, which logs it. The ad field is left as it
     * was, so the failure does not change readiness.
     */
    private void loadError(String message) {
        TToast.show(this, message);
    }

    public void loadTTFullScreenVideoAd() {
        adNative.loadFullScreenVideoAd(slot(AppConfig.fullScreenVideoSlotId), new TTAdNative.FullScreenVideoAdListener() {
            public void onError(int code, String message) {
                loadError(message);
            }

            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
            }
        });
    }

    public void loadTTRewardAd() {
        adNative.loadRewardVideoAd(slot(AppConfig.rewardVideoSlotId), new TTAdNative.RewardVideoAdListener() {
            public void onError(int code, String message) {
                loadError(message);
            }

            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is attached before the ad is stored, so the reward check is already
                // in place by the time showRewardVideo can show the ad.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    public void onAdShow() {
                    }

                    // Only a verified reward calls videoAdFinished. AdsTest expects
                    // sendVideoWatched to reach native code after the ad is shown.
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (rewardVerify) {
                            videoAdFinished();
                        }
                    }

                    public void onAdClose() {
                    }
                });
                rewardVideoAd = ad;
            }
        });
    }

    public void loadTTExpressAd() {
        adNative.loadNativeExpressAd(slot(AppConfig.expressSlotId), new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) {
                loadError(message);
            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the list is kept, and each later load replaces it.
                expressAd = ads.get(0);
            }
        });
    }

    public void loadAdmobAds() {
        CJni.appOpenAdManager.loadAd();
    }

    /**
     * True only while a loaded rewarded ad waits. It turns false once showRewardVideo uses the ad
     * and stays false until the next load calls back.
     */
    public boolean isVideoReady() {
        return rewardVideoAd != null;
    }

    public boolean isOfferwallReady() {
        return IronSource.isOfferwallAvailable();
    }

    public void showRewardVideo() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(this);
            // Clearing the field makes each loaded ad show once. A second call before the next
            // load finishes does nothing.
            rewardVideoAd = null;
        }
    }

    public void showInterstitial() {
        // noAds stops this method and showFullScreenVideo only. showRewardVideo and showOfferwall
        // do not check it.
        if (!AppConfig.noAds && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void showFullScreenVideo() {
        if (!AppConfig.noAds && fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(this);
            fullScreenVideoAd = null;
        }
    }

    public void showOfferwall() {
        IronSource.showOfferwall();
    }

    /**
     * Starts a Play purchase of item n, product "item_n"; a purchase that comes back paid tells
     * native code through Game.onItemBought.
     */
    public void buyItem(int item) {
        final String sku = PRODUCT_PREFIX + item;
        if (billingClient == null) {
            // The listener is built only once, so it parses products for every purchase rather
            // than for the sku of this call.
            billingClient = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener() {
                public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                    // A non-OK response, such as a cancelled purchase, or a null list tells native
                    // code nothing.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                        return;
                    }
                    for (Purchase purchase : purchases) {
                        // Purchases in any other state are skipped. A PURCHASED one makes one
                        // Game.onItemBought call for each product it holds.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            for (String bought : purchase.getSkus()) {
                                // For "item_39", substring(5) gives "39", so the call is
                                // Game.onItemBought(39).
                                Game.onItemBought(Integer.parseInt(bought.substring(PRODUCT_PREFIX.length())));
                            }
                        }
                    }
                }
            }).enablePendingPurchases().build();
        }
        // Every call starts a connection. The sku query and the billing flow run only inside the
        // setup callback, so they wait until setup has finished.
        billingClient.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult result) {
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(sku)).setType(BillingClient.SkuType.INAPP).build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
                        // An empty detail list launches no flow, and nothing more happens for this
                        // purchase.
                        if (!details.isEmpty()) {
                            billingClient.launchBillingFlow(AdsActivity.this,
                                    BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
                        }
                    }
                });
            }

            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onOfferwallOpened() {
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        Game.onOfferwallCoinsGot(credits);
        return true;
    }

    @Override
    public void onOfferwallClosed() {
    }
}
