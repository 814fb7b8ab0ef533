/*
 * Stand-in for the IronSource SDK's offerwall listener, with the callbacks its stand-in runs.
 */
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
    void onOfferwallOpened();

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallClosed();
}
