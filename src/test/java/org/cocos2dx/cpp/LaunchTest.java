/*
 * Checks the launcher activity crow_initialization. It counts launches in the config preferences,
 * sets AppConfig.noAds and startTimes, starts Game with a fade within 200 ms and finishes 3500 ms
 * after launch. When it is brought to front, it finishes at once without counting the launch. The
 * noAds flag it raises is lowered after each test, because AppConfig is static.
 */
package org.cocos2dx.cpp;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ppp.panda.solitaire.match.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @After
    public void lowerFlag() {
        AppConfig.noAds = false;
    }

    @Test
    public void launchCountsStartsGameWithFadeAndClosesAfter3500ms() {
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
        Robolectric.buildActivity(crow_initialization.class).setup();
        // A first launch on empty preferences raises no flag and counts zero earlier launches.
        assertFalse(AppConfig.noAds);
        assertEquals(0, AppConfig.startTimes);

        config.edit().putInt("no_ads", 10000).commit();
        crow_initialization launcher = Robolectric.buildActivity(crow_initialization.class).setup().get();
        assertTrue(AppConfig.noAds);
        // With no_ads at 10000, the second launch raises noAds. startTimes holds the one earlier
        // launch, while the stored start_times is already 2.
        assertEquals(1, AppConfig.startTimes);
        assertEquals(2, config.getInt("start_times", 0));
        assertTrue(config.getLong("start_time", 0) > 0);

        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Game.class.getName(), started.getComponent().getClassName());
        // The fade animation is used both for the launcher leaving and for Game entering.
        assertEquals(R.anim.animation_fade, shadowOf(launcher).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.animation_fade, shadowOf(launcher).getPendingTransitionExitAnimationResourceId());

        launcher.onBackPressed();
        ShadowLooper.idleMainLooper(3200, MILLISECONDS);
        // A back press does not close the launcher early. It is still open at 3400 ms and
        // finishing by 3500 ms.
        assertFalse(launcher.isFinishing());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void broughtToFrontClosesAtOnceWithoutStartingGame() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), crow_initialization.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        crow_initialization launcher = Robolectric.buildActivity(crow_initialization.class, intent).setup().get();
        assertTrue(launcher.isFinishing());
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // start_times stays at 0, so the launch was not counted.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getInt("start_times", 0));
    }
}
