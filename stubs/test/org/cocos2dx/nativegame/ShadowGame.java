/*
 * Stand-in for the native Cocos2d-x game, which can't be had here: a Robolectric shadow of Game
 * that takes Game's native calls and prints each with its argument. Tests read them from calls.
 */
package org.cocos2dx.nativegame;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.Game;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
    public static final List<String> calls = new ArrayList<>();

    private static void call(String name, Object argument) {
        String call = name + "(" + argument + ")";
        System.out.println("native: " + call);
        calls.add(call);
    }

    @Implementation
    protected static void notifyItemBought(int itemId) {
        call("notifyItemBought", itemId);
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        call("notifyOfferwallCoinsGot", coins);
    }

    @Implementation
    protected static void sendVideoStatus(int isReady) {
        call("sendVideoStatus", isReady);
    }

    @Implementation
    protected static void sendVideoWatched(String unused) {
        call("sendVideoWatched", unused);
    }

    @Implementation
    protected static void sendOfferwallStatus(int isReady) {
        call("sendOfferwallStatus", isReady);
    }
}
