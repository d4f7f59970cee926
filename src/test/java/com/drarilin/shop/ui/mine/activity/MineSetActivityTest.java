/*
 * Checks the settings screen for a logged-in account. Binding WeChat sends an auth request only
 * while no nick_name is passed, and logging out ends at the login screen with the session cleared.
 * Teardown drains the main looper before stopping the backend.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.login.LoginActivity;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 设置: binding WeChat, logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineSetActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void bindWechatAsksWechatOnlyWhileUnbound() throws Exception {
        Wechat.install();
        MineSetActivity set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        // Clears earlier starts, so the next started activity comes from the bind click.
        shadowOf(app).clearNextStartedActivities();
        set.findViewById(R.id.tvBind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click sets Wx_bind_login to 1 and starts an intent for the WeChat package with the
        // scope snsapi_userinfo.
        assertEquals(1, SPUtils.getInt(app, "Wx_bind_login"));
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", ask.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", ask.getStringExtra("_wxapi_sendauth_req_scope"));

        // Passing nick_name marks the account as bound: the label reads 已绑定 and a click starts
        // nothing.
        MineSetActivity bound = Robolectric.buildActivity(MineSetActivity.class, new Intent(app, MineSetActivity.class)
                .putExtra("nick_name", "微信用户wxbound")).setup().get();
        assertEquals("已绑定", ((TextView) bound.findViewById(R.id.tvBind)).getText().toString());
        bound.findViewById(R.id.tvBind).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logOutReturnsToTheLoginScreen() throws Exception {
        // Login_type and is_login are set first, so logout has a session to clear.
        SPUtils.putInt(app, "Login_type", 1);
        SPUtils.putBoolean(app, "is_login", true);
        MineSetActivity set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        set.findViewById(R.id.layout_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Logout starts LoginActivity with code "200", clears is_login, resets access_token to "0"
        // and finishes the settings screen.
        Intent login = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("200", login.getStringExtra("code"));
        assertFalse(SPUtils.getBoolean(app, "is_login"));
        assertEquals("0", SPUtils.getString(app, "access_token"));
        assertTrue(set.isFinishing());
    }
}
