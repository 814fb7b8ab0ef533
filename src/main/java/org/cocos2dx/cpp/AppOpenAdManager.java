/*
 * The start ad: an AdMob app-open ad that loadAdmobAds (code 201) loads and code 35 asks to show.
 * A loaded ad shows once, and not while AppConfig.noAds is up.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager {
    private final Activity activity;
    private AppOpenAd appOpenAd;

    AppOpenAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        AppOpenAd.load(activity, AppConfig.id, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    public void showAdIfAvailable() {
        if (appOpenAd != null && !AppConfig.noAds) {
            appOpenAd.show(activity);
            appOpenAd = null;
        }
    }
}
