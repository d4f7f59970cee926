/*
 * Drives the recharge screen through its two amount checks and then a valid amount. It checks that
 * the confirm tap hands off to the WeChat app with a prepay id, while the wallet balance read back
 * from the backend stays at zero. setUp starts the backend, installs Wechat and logs in before
 * each test. tearDown drains the main looper before stopping the backend, so queued callbacks run
 * while the backend is still up.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** 充值: the amount checks, then a WeChat Pay request for an order that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Shared application context; its shadow records the activities started from the recharge
     * screen, which the pay checks below read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Wechat.install();
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        // Runs any main-thread work still queued by the test before the backend is stopped on the
        // next line.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void rechargeAsksWechatPayAndLeavesTheBalance() throws Exception {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText money = recharge.findViewById(R.id.etMoney);
        Thread.sleep(1010); // past Utils.isFastrequest(1000) of any earlier click
        recharge.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("请输入您的充值金额!", ShadowToast.getTextOfLatestToast());
        money.setText("0");
        Thread.sleep(1010); // past Utils.isFastrequest(1000)
        recharge.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("充值金额必须大于1元!", ShadowToast.getTextOfLatestToast());

        money.setText("50");
        Thread.sleep(1010);
        recharge.findViewById(R.id.tv_comfirm).performClick();
        // The pay request is started asynchronously, so this polls until an activity has been
        // queued. peek leaves it in place for getNextStartedActivity to take on the next line.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", pay.getComponent().getPackageName());
        assertNotNull(pay.getStringExtra("_wxapi_payreq_prepayid"));

        // Reads the wallet through the same Retrofit helper the app uses. "0.00" shows that asking
        // WeChat Pay for an order did not credit the balance.
        assertEquals("0.00", App.getAppComponent().retrofitHelper().myWallt(new HashMap<>())
                .toBlocking().first().getData().getMoney().toPlainString());
    }
}
