/*
 * Checks buyItem through the native codes. Codes 51 to 109 buy items 1 to 59, and only a purchase
 * that comes back paid reaches native code as notifyItemBought. Whether the billing answer is paid
 * is a static flag that is set by reflection and reset after each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.nativegame.ShadowGame;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    Game game;

    @Before
    public void start() {
        ShadowGame.calls.clear();
        game = Robolectric.buildActivity(Game.class).setup().get();
    }

    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    /** The billing stand-in answers unpaid; only tests turn it to paid. */
    static void setPaid(boolean paid) throws Exception {
        // The field is private, so reflection opens it. Because it is static, the null target is
        // enough.
        Field field = BillingClient.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    void send(int... codes) {
        for (int code : codes) {
            game.cppMsgSendToJava(code);
        }
        // The looper is idled only once, after all the codes, so every purchase is answered in the
        // same pass.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void code51BuysItem1AndOnlyAPaidPurchaseReachesNativeCode() throws Exception {
        send(51);
        // An unpaid answer is logged under the Billing tag and never reaches native code.
        assertEquals("purchase item_1: cancelled by the player", ShadowLog.getLogsForTag("Billing").get(0).msg);
        assertEquals(Collections.emptyList(), ShadowGame.calls);
        setPaid(true);
        send(51);
        assertEquals(Arrays.asList("notifyItemBought(1)"), ShadowGame.calls);
    }

    @Test
    public void codes51To109BuyItems1To59() throws Exception {
        setPaid(true);
        // The item number is the code minus 50: 51 gives 1, 89 gives 39, 90 gives 40 and 109 gives
        // 59.
        send(51, 89, 90, 109);
        assertEquals(Arrays.asList("notifyItemBought(1)", "notifyItemBought(39)", "notifyItemBought(40)",
                "notifyItemBought(59)"), ShadowGame.calls);
    }
}
