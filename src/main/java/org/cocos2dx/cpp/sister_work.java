/*
 * The start ad: an AdMob app-open ad that loadAdmobAds (code 201) loads and code 35 asks to show.
 * A loaded ad shows once, and not while earth_slowly.ea_InitializationCrowAds is up.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class sister_work {
    private final Activity activity;
    private AppOpenAd appOpenAd;

    sister_work(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        AppOpenAd.load(activity, earth_slowly.id, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    public void PluralAdIfBitwise() {
        if (appOpenAd != null && !earth_slowly.ea_InitializationCrowAds) {
            appOpenAd.show(activity);
            appOpenAd = null;
        }
    }
}
