/*
 * Toast helper whose show methods only log the message under the TToast tag, so the shown code
 * displays nothing and ignores duration. A Toast can be cached in a static field: getToast creates
 * it from the application context, and reset clears it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {
    private static Toast toast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Log.e("TToast", "toast msg: " + msg);
    }

    private static Toast getToast(Context context) {
        if (context == null) {
            return toast;
        }
        // The application context keeps the static field from holding an activity alive.
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    public static void reset() {
        toast = null;
    }
}
