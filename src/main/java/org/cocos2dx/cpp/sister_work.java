/*
 * The start ad: an app-open ad that code 35 asks to show.
 */
package org.cocos2dx.cpp;

public class sister_work {
    public void PluralAdIfBitwise() {
    }
}
