/*
 * Opens the point-certification package screen for point 5001 of seller 2001 as user 13800000001,
 * with Wechat.install run first. The free trial needs the agreement box, succeeds once and is
 * refused the second time. The 99.00 package starts a WeChat pay request by default, and with the
 * wallet option it opens PayPwdSetActivity and a dialog. The agent line shows a name and phone and
 * dials that phone after confirmation.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.ui.mine.activity.LoggedIn;
import com.drarilin.shop.ui.mine.activity.PayPwdSetActivity;
import com.drarilin.shop.ui.mine.activity.Wechat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 选择网点认证套餐 for point 5001 (as an outlet card opens it): the packages, paying for one, the agent. */
@RunWith(RobolectricTestRunner.class)
public class BuyNetActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Wechat.install();
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        // Runs any main-thread tasks still queued while the backend is up, before it is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    /**
     * Builds the RouteBean an outlet card would pass: net, area code, seller and address. It
     * returns only after the three package rows and the agent line are both filled, so callers can
     * use either straight away.
     */
    private BuyNetActivity open() throws Exception {
        RouteBean point = new RouteBean("义乌", "");
        point.setNet_id("5001");
        point.setAdcode("330782");
        point.setLogistics_seller_id("2001");
        point.setDetailed_address("义乌市国际物流园A区12号");
        BuyNetActivity buy = Robolectric.buildActivity(BuyNetActivity.class, new Intent(app, BuyNetActivity.class)
                .putExtra("routeBean", point).putExtra("logistic_seller_id", "2001")).setup().get();
        RecyclerView packages = buy.findViewById(R.id.rvRecharge);
        TestBackend.waitFor(() -> packages.getChildCount() == 3
                && ((TextView) buy.findViewById(R.id.tvTel)).getText().length() > 0);
        return buy;
    }

    @Test
    public void buysAPackageFreeByWechatOrFromTheWallet() throws Exception {
        BuyNetActivity buy = open();
        TextView pay = buy.findViewById(R.id.tv_comfirm);
        // The first package is preselected, so the button offers the free trial.
        assertEquals("免费试用", pay.getText().toString());
        pay.performClick();
        // Read with no wait, so the agreement check is made before any request is sent.
        assertEquals("请同意相关协议!", ShadowToast.getTextOfLatestToast());
        ((CheckBox) buy.findViewById(R.id.cb_1)).setChecked(true);
        pay.performClick();
        TestBackend.waitFor(buy::isFinishing);
        assertEquals("免费试用申请成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // A second screen for the same point; the server now refuses the trial already granted.
        BuyNetActivity again = open();
        ((CheckBox) again.findViewById(R.id.cb_1)).setChecked(true);
        TextView payAgain = again.findViewById(R.id.tv_comfirm);
        payAgain.performClick();
        TestBackend.waitFor(() -> "该网点已申请过免费试用".equals(ShadowToast.getTextOfLatestToast()));

        ((RecyclerView) again.findViewById(R.id.rvRecharge)).getChildAt(1).findViewById(R.id.tvMoney).performClick();
        // Tapping package row 1 turns the button into its price followed by 去支付.
        assertEquals("¥99.00去支付", payAgain.getText().toString());
        // Cleared so that the next started activity can only be the WeChat request made by this
        // click.
        shadowOf(app).clearNextStartedActivities();
        payAgain.performClick();
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent wechatPay = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechatPay.getComponent().getPackageName());
        // The request goes to the com.tencent.mm package and must carry a prepay id from the
        // server.
        assertNotNull(wechatPay.getStringExtra("_wxapi_payreq_prepayid"));

        ((RadioButton) again.findViewById(R.id.rbyu)).setChecked(true);
        payAgain.performClick();
        // Once the wallet option rbyu is chosen, the same button opens PayPwdSetActivity and also
        // shows a dialog.
        assertEquals(PayPwdSetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showsAndCallsTheAgent() throws Exception {
        BuyNetActivity buy = open();
        // The agent's name and phone are joined by one space in tvTel.
        assertEquals("陈经理 13800009999", ((TextView) buy.findViewById(R.id.tvTel)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        buy.findViewById(R.id.layoutTel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's queued click handling so the dial intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The confirmed call uses ACTION_DIAL with a tel: URI for the agent's number.
        assertEquals("tel:13800009999", dial.getDataString());
    }
}
