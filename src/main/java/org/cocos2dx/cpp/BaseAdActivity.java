/*
 * Base Cocos2d-x activity whose ad-availability queries all return false and whose video
 * completion hook only logs. Subclasses replace these defaults by overriding them. Its lifecycle
 * methods add nothing beyond the parent's behaviour.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseAdActivity extends Cocos2dxActivity {

    private final String TAG = "BaseAdActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean SupportShowFacebookSonVideoLow() {
        return false;
    }
    public boolean EventFacebookVideoLowMember() {
        return false;
    }
    public boolean SupportShowFacebookSonVideoMid() {
        return false;
    }
    public boolean tryWaiterFacebookWonderLow() {
        return false;
    }
    public boolean tryWaiterFacebookWonderMid() {
        return false;
    }
    public boolean tryWaiterFacebookWonder() {
        return false;
    }
    public void videoAdFinished() {
        // Default completion hook; it only logs, with an empty tag.
        Log.e("", "videoAdFinished");
    }
    public boolean isFishingVideoSeem() {
        return false;
    }
    public boolean isWhenVideoInsectReady() {
        return false;
    }
    public boolean SupportShowFacebookSonVideo(){
        return false;
    }
}
