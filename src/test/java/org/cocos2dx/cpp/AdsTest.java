/*
 * Checks under Robolectric how Game answers the native codes that drive ads. Each test builds a
 * fresh Game, sends codes through cppMsgSendToJava and advances the main looper clock by seconds.
 * It then compares the "show " and "load " log lines, and the native calls that ShadowGame
 * records, with what is expected. The static AppConfig fields a test changes are put back after
 * it.
 */
package org.cocos2dx.cpp;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.nativegame.ShadowGame;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Game game;

    @Before
    public void start() {
        // ShadowGame.calls is static, so calls left over from earlier tests are cleared first.
        ShadowGame.calls.clear();
        game = Robolectric.buildActivity(Game.class).setup().get();
    }

    @After
    public void restore() {
        // AppConfig statics outlive a test in the same JVM, so the values a test changes are
        // restored here.
        AppConfig.noAds = false;
        AppConfig.rewardVideoSlotId = "YOUR_SLOT_ID_2";
    }

    void send(int... codes) {
        for (int code : codes) {
            game.cppMsgSendToJava(code);
            // Idling after each code lets the work that code posted run before the next code
            // arrives.
            ShadowLooper.idleMainLooper();
        }
    }

    /** What the ad stand-ins logged as shown or loaded (prefix "show " or "load "), in order. */
    static List<String> logged(String prefix) {
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith(prefix)) {
                logged.add(item.msg);
            }
        }
        return logged;
    }

    static List<String> shown() {
        return logged("show ");
    }

    @Test
    public void adsLoadAtTick5AndReadinessReachesNativeCode() {
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertFalse(game.isVideoReady());
        // The readiness pair reaches native code at the fifth second, not before.
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(Arrays.asList("sendVideoStatus(1)", "sendOfferwallStatus(1)"), ShadowGame.calls);
    }

    @Test
    public void pangleLoadErrorIsToastedAndNoVideoIsReady() {
        // An empty slot id makes the rewarded load fail, so the error is logged through TToast and
        // video status 0 is sent.
        AppConfig.rewardVideoSlotId = "";
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertEquals("toast msg: rewarded video: no code id", ShadowLog.getLogsForTag("TToast").get(0).msg);
        assertEquals("sendVideoStatus(0)", ShadowGame.calls.get(0));
    }

    @Test
    public void code8ShowsRewardedVideoOnNextTickOnceAndNativeCodeHearsItWatched() {
        ShadowLooper.idleMainLooper(5, SECONDS);
        send(8);
        assertEquals(Collections.emptyList(), shown());
        // Code 8 shows nothing at once. The rewarded video appears on the next one-second tick,
        // and only once.
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(Arrays.asList("show rewarded video YOUR_SLOT_ID_2"), shown());
        assertTrue(ShadowGame.calls.contains("sendVideoWatched()"));
        send(8);
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals(1, shown().size());
        // After the ad is used, the field is null, so the second-to-last native call reports video
        // status 0.
        assertEquals("sendVideoStatus(0)", ShadowGame.calls.get(ShadowGame.calls.size() - 2));
    }

    @Test
    public void interstitialsOfCodes3And9ShareTheTwentyTickLimit() {
        ShadowLooper.idleMainLooper(5, SECONDS);
        send(201);
        ShadowLog.clear();
        // Codes 3 and 9 together show a single interstitial, because they share one limit.
        send(3, 9);
        assertEquals(Arrays.asList("show interstitial YOUR_APP_KEY"), shown());
        ShadowLooper.idleMainLooper(20, SECONDS);
        send(9);
        assertEquals(1, shown().size());
        ShadowLooper.idleMainLooper(1, SECONDS);
        send(9);
        // Code 9 shows nothing until 21 seconds have passed, and its second show is the
        // full-screen video.
        assertEquals(Arrays.asList("show interstitial YOUR_APP_KEY", "show full-screen video YOUR_SLOT_ID_1"), shown());
    }

    @Test
    public void code7ShowsOfferwallAndItsCreditsReachNativeCode() {
        send(7);
        assertEquals(Arrays.asList("show offerwall YOUR_APP_KEY"), shown());
        game.onOfferwallAdCredited(25, 25, false);
        assertEquals(Arrays.asList("notifyOfferwallCoinsGot(25)"), ShadowGame.calls);
    }

    @Test
    public void code35ShowsStartAdOnceAfter201AndNoAdsLaunchBlocksUnaskedAds() {
        // The first 35 finds no loaded start ad. After 201 the ad shows once, and the last 35
        // finds the field cleared.
        send(35, 201, 35, 35);
        assertEquals(Arrays.asList("show app-open ad YOUR_AD_UNIT_ID_1"), shown());

        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putInt("no_ads", 10000).commit();
        // A launch with no_ads at 10000 raises AppConfig.noAds, after which 35, 3 and 9 show
        // nothing.
        Robolectric.buildActivity(crow_initialization.class).setup();
        ShadowLog.clear();
        send(201, 35, 3);
        ShadowLooper.idleMainLooper(21, SECONDS);
        send(9);
        assertEquals(Collections.emptyList(), shown());
    }

    @Test
    public void code201ReloadsAllAndTheInterstitialOnlyWhenNoneIsReady() {
        ShadowLooper.idleMainLooper(5, SECONDS);
        send(8, 201, 3);
        ShadowLooper.idleMainLooper(1, SECONDS);
        ShadowLog.clear();
        // Only the interstitial logs "load ". The second 201 finds an interstitial ready and does
        // not load another, while isVideoReady shows that the rewarded video was reloaded.
        send(201, 201);
        assertEquals(Arrays.asList("load interstitial YOUR_APP_KEY"), logged("load "));
        assertTrue(game.isVideoReady());
    }
}
