/*
 * Drives the SMS-code login screen against the StubServer that TestBackend starts before each test
 * and stops after it. The test requests a code for one phone number and reads the code the server
 * issued. It first submits a different six-digit code and checks that the login is refused. It
 * then submits the issued code and checks the saved login state and the jump to the main screen.
 */
package com.drarilin.shop.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import stubserver.StubServer;

/** SMS code login: user/authcode/get, then puser/account/alogin with the code the server issued. */
@RunWith(RobolectricTestRunner.class)
public class LoginCodeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept from TestBackend.start so the test can read the code the server issued, instead of
     * scraping it from the UI.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void wrongCodeIsRefusedAndTheIssuedCodeLogsIn() throws Exception {
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent(app, LoginCodeActivity.class).putExtra("code", "200")).setup().get();
        // The screen is opened with code "200" as an intent extra; the test waits until a
        // non-empty access_token is stored, so the code request below goes out after the screen's
        // own start-up call.
        TestBackend.waitFor(() -> !SPUtils.getString(app, "access_token").isEmpty());
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        login.findViewById(R.id.tv_code).performClick();
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("获取验证码成功!", ShadowToast.getTextOfLatestToast());
        // The next submit uses a code sure to be wrong: "000000", or "111111" when the issued code
        // happens to be "000000".
        String code = server.authcode("13800000001");
        ((CheckBox) login.findViewById(R.id.cb_1)).setChecked(true);

        ((EditText) login.findViewById(R.id.et_pwd)).setText("000000".equals(code) ? "111111" : "000000");
        Thread.sleep(510); // past Utils.isFastrequest(500)
        // The agreement box cb_1 is ticked beforehand, so this click reaches the server with the
        // wrong code.
        login.findViewById(R.id.tv_login).performClick();
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // A refused code must neither start another screen nor set is_login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SPUtils.getBoolean(app, "is_login"));

        ((EditText) login.findViewById(R.id.et_pwd)).setText(code);
        // Waited again, because the previous login click started a new 500 ms window.
        Thread.sleep(510);
        login.findViewById(R.id.tv_login).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SPUtils.getBoolean(app, "is_login"));
        // Login_type 2 is the value that SplashActivityTest maps back to LoginCodeActivity, so a
        // code login is remembered as such.
        assertEquals(2, SPUtils.getInt(app, "Login_type"));
        assertEquals("10001", SPUtils.getString(app, "user_id"));
    }
}
