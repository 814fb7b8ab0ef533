/*
 * Game's parent: the ad and purchase members that Game calls.
 */
package org.cocos2dx.cpp;

public class relational_avenue extends nepal_solving {
    public void init() {
    }

    public void loadTTFullBrokeVideoDoor() {
    }

    public void MoreTTRewardAd() {
    }

    public void loadTTExpressTask() {
    }

    public void loadAdmobAds() {
    }

    public boolean isVideoRankAlarmclock() {
        return false;
    }

    public boolean isGettogetherReady() {
        return false;
    }

    public void showMiddleVideoHistory() {
    }

    public void showBetterSqlWhere() {
    }

    public void showExceptionAd() {
    }

    public void showProbablyMore() {
    }

    public void buyItem(int item) {
    }
}
