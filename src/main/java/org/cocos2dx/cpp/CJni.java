/*
 * Statics that Game and the native bridge share: the running Game, set in Game.onCreate, and the
 * start-ad object that code 35 asks to show its ad.
 */
package org.cocos2dx.cpp;

public class CJni {
    public static Game game;
    public static AppOpenAdManager appOpenAdManager;
}
