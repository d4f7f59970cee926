/*
 * Exercises the bind-company screen, with location permissions granted in setUp before any screen
 * is built. The screen lists three companies for the located city, and each row's button says
 * whether that company can be joined or must first be certified. Leaving through a confirmed
 * dialog logs the user out to the WeChat login. A user without a company sends a join request from
 * a row. A phone with a registered company gets a claim dialog that binds seller 2002 and opens
 * the main screen.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.ui.login.WxLoginActivity;
import com.drarilin.shop.ui.mine.activity.LoggedIn;
import com.drarilin.shop.ui.mine.activity.NameAuthenActivity;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** 绑定物流企业 (opened by intent): companies of the located area, claiming one by phone, leaving. */
@RunWith(RobolectricTestRunner.class)
public class BindEnterpriseActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used to read the SMS code the server issued during the claim test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Reads a TextView from the row-th laid-out child of the list, so row is a child index and the
     * row must be on screen; all three rows are here.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAreasCompaniesAndLeaves() throws Exception {
        WaitDeliverActivityTest.logIn(app);
        BindEnterpriseActivity screen = Robolectric.buildActivity(BindEnterpriseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvEnterprise);
        TestBackend.waitFor(() -> list.getChildCount() == 3);
        // The city label comes from the located area, not from the intent.
        assertEquals("义乌市", ((TextView) screen.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("顺达物流", text(list, 0, R.id.tvName));
        assertEquals("申请加入", text(list, 0, R.id.tvAuthentication));
        assertEquals("安达快运", text(list, 1, R.id.tvName));
        // Row 0 can be joined (申请加入), while row 1 must first be certified (去认证).
        assertEquals("去认证", text(list, 1, R.id.tvAuthentication));

        list.getChildAt(1).findViewById(R.id.tvAuthentication).performClick();
        Intent certify = shadowOf(screen).getNextStartedActivity();
        assertEquals(NameAuthenActivity.class.getName(), certify.getComponent().getClassName());
        // The certify button opens NameAuthenActivity and passes that row's company id, 2002, as
        // seller_id.
        assertEquals("2002", certify.getStringExtra("seller_id"));
        list.getChildAt(0).findViewById(R.id.tvAuthentication).performClick();
        assertEquals(ApplyAddActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.iv_back).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the logout and the next screen start happen before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next.getComponent() == null) { // the system permission request the screen made
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(WxLoginActivity.class.getName(), next.getComponent().getClassName());
        // Leaving resets access_token to "0" and opens WxLoginActivity.
        assertEquals("0", SPUtils.getString(app, "access_token"));
    }

    @Test
    public void joinRowSendsTheJoinRequest() throws Exception {
        LoggedIn.token("13800000301"); // 王五, no company yet
        SPUtils.putString(app, "login_phone", "13800000301");
        BindEnterpriseActivity screen = Robolectric.buildActivity(BindEnterpriseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvEnterprise);
        TestBackend.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.tvAuthentication).performClick();
        // The intent the list row started is fed into a real ApplyAddActivity, so the extras
        // arrive exactly as the bind screen built them.
        ApplyAddActivity apply = Robolectric.buildActivity(ApplyAddActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) apply.findViewById(R.id.tv_all_name)).setText("王五");
        WaitDeliverActivityTest.click(apply.findViewById(R.id.tvSubmit));
        TestBackend.waitFor(apply::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimsTheCompanyRegisteredUnderThePhone() throws Exception {
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        // A guest token is stored first, so the authcode and alogin calls below are made with a
        // token.
        SPUtils.putString(app, "access_token", http.getTest(new HashMap<>()).toBlocking().first().getData().getAccess_token());
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", "13900000002");
        // Only the side effect is needed: the server issues a code that the next line reads back.
        http.authcode(form).toBlocking().first();
        // The same form is reused, so alogin receives both mobile_no and the issued authcode.
        form.put("authcode", server.authcode("13900000002"));
        SPUtils.putString(app, "access_token", http.alogin(form).toBlocking().first().getData().getAccess_token());

        // The phone extra makes the screen look for a company registered under that number.
        BindEnterpriseActivity screen = Robolectric.buildActivity(BindEnterpriseActivity.class,
                new Intent(app, BindEnterpriseActivity.class).putExtra("phone", "13900000002")).setup().get();
        // Waits for a dialog that actually has tvBind, since the latest dialog could be another
        // one.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvBind) != null);
        Dialog claim = ShadowDialog.getLatestDialog();
        assertEquals("北京安达快运有限公司", ((TextView) claim.findViewById(R.id.tvContent)).getText().toString());
        claim.findViewById(R.id.tvBind).performClick();
        // The claim is complete once seller_id 2002 is stored; the toast and the start of
        // MainActivity follow from the same reply.
        TestBackend.waitFor(() -> "2002".equals(SPUtils.getString(app, "seller_id")));
        assertEquals("认领成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
