/*
 * Checks that turning on free pickup from the notice screen depends on the company's balance:
 * before each test the backend gives company 2001 money, so 13800000001 goes on to
 * FreePickActivity while 13800000003 is sent to recharging with a toast. ExtendSession holds each
 * login and is finished before the backend stops.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 包提货开通须知: opening free pickup goes on to the opening screen with a balance, to recharging without. */
@RunWith(RobolectricTestRunner.class)
public class NeedKnowActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start().addMoney("2001", "1"); // 13800000001's company has a balance, 13800000003's none
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    /**
     * Tapping open leads to a routing decision and the screen finishes along with it, so waiting
     * for isFinishing ensures the next started intent is already recorded.
     */
    private static Intent open(NeedKnowActivity screen) throws Exception {
        screen.findViewById(R.id.tvOpen).performClick();
        TestBackend.waitFor(screen::isFinishing);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void opensPickupOnlyWithABalance() throws Exception {
        ExtendSession.login("13800000001");
        Intent next = open(Robolectric.buildActivity(NeedKnowActivity.class).setup().get());
        assertEquals(FreePickActivity.class.getName(), next.getComponent().getClassName());

        // Logging in again switches the account, and a new NeedKnowActivity is built so nothing
        // from the first case carries over.
        ExtendSession.login("13800000003");
        next = open(Robolectric.buildActivity(NeedKnowActivity.class).setup().get());
        assertEquals("余额不足，请先充值后再开通!", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read with default 0, so a missing pick extra fails the check just as a
        // wrong value would.
        assertEquals(1, next.getIntExtra("pick", 0));
    }
}
