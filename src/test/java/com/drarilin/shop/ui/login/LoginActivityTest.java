/*
 * Exercises LoginActivity started with code "200", after first waiting for the guest token it
 * fetches from the stub server. submit fills in the phone, password and agreement box, waits past
 * the fast-request guard and clicks login. The tests then read the toasts, the next started
 * activity and the stored preferences.
 */
package com.drarilin.shop.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Password login: guest token, input checks, and puser/account/login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("code", "200")).setup().get();
        // Waits for a stored token before each test, so the guest call's reply cannot land in the
        // middle of later assertions.
        TestBackend.waitFor(() -> !SPUtils.getString(app, "access_token").isEmpty());
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    private void submit(String phone, String pwd, boolean agreed) throws Exception {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_1)).setChecked(agreed);
        // Without the wait, a click within 500 ms of the previous submit would fall inside the
        // fast-request window and not count as a new attempt.
        Thread.sleep(510); // past Utils.isFastrequest(500)
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void fetchesAGuestTokenOnResume() {
        assertNotEquals("0", SPUtils.getString(app, "access_token"));
        // A guest login leaves shop_id at "0".
        assertEquals("0", SPUtils.getString(app, "shop_id"));
    }

    @Test
    public void inputChecksToastAndSendNothing() throws Exception {
        // Each submit breaks one check in turn: empty phone, too-short phone, five-character
        // password, then an unticked agreement box. Each check shows its own toast.
        submit("", "123456", true);
        assertEquals("请输入您的手机号!", ShadowToast.getTextOfLatestToast());
        submit("12345", "123456", true);
        assertEquals("您输入的的手机号不正确", ShadowToast.getTextOfLatestToast());
        submit("13800000001", "12345", true);
        assertEquals("密码为至少6位", ShadowToast.getTextOfLatestToast());
        submit("13800000001", "123456", false);
        assertEquals("请同意相关平台协议!", ShadowToast.getTextOfLatestToast());
        // The sleep and the drain give any late reply a chance to add a toast or start a screen.
        // Exactly four toasts and no started activity show that nothing was sent.
        Thread.sleep(300);
        TestBackend.waitFor(() -> true);
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndRightOneLogsIn() throws Exception {
        String guest = SPUtils.getString(app, "access_token");
        // With a wrong password the server's message is toasted, nothing is started, and is_login
        // stays false.
        submit("13800000001", "654321", true);
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SPUtils.getBoolean(app, "is_login"));

        // With the right password, MainActivity is started, the login screen finishes, and the
        // preferences are written: Login_type 1, user_id, login_phone, and a token that replaces
        // the guest one.
        submit("13800000001", "123456", true);
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.getBoolean(app, "is_login"));
        assertEquals(1, SPUtils.getInt(app, "Login_type"));
        assertEquals("10001", SPUtils.getString(app, "user_id"));
        assertEquals("13800000001", SPUtils.getString(app, "login_phone"));
        assertNotEquals(guest, SPUtils.getString(app, "access_token"));
    }
}
