/*
 * Runs the forgotten-password flow end to end against the stub server: the login screen's forget
 * link starts PwdCodeActivity in forget mode, an SMS code is requested and read back from the
 * server, and the next step carries phone and code to HasPwdActivity, which sets the new password.
 * Each screen is built from the intent the previous one started, since Robolectric does not follow
 * starts. The same login screen then refuses the old password and lets the new one through to
 * MainActivity.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarilin.shop.MainActivity;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Forgotten password: login screen -> PwdCodeActivity (SMS code) -> HasPwdActivity -> new password. */
@RunWith(RobolectricTestRunner.class)
public class PwdCodeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The StubServer from TestBackend.start is kept so the code sent to the phone can be read
     * back.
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

    private static void tap(Activity screen, int id) throws Exception {
        Thread.sleep(510); // past Utils.isFastrequest(500)
        screen.findViewById(id).performClick();
        // Waiting on a condition that is always true gives the tap's asynchronous work a pass
        // before the caller checks results.
        TestBackend.waitFor(() -> true);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("code", "200")).setup().get();
        // The forget link is tapped only once an access token is stored, so the screen's startup
        // request has answered.
        TestBackend.waitFor(() -> !SPUtils.getString(app, "access_token").isEmpty());
        tap(login, R.id.tv_foget);
        Intent toCode = shadowOf(login).getNextStartedActivity();
        assertEquals(PwdCodeActivity.class.getName(), toCode.getComponent().getClassName());
        // The code screen must be started in forget mode.
        assertEquals("forget", toCode.getStringExtra("type"));

        PwdCodeActivity pwdCode = Robolectric.buildActivity(PwdCodeActivity.class, toCode).setup().get();
        ((EditText) pwdCode.findViewById(R.id.et_phone)).setText("13800000001");
        tap(pwdCode, R.id.tv_code);
        // The code request answers asynchronously, so the test waits for any toast before reading
        // the latest.
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码发送成功!", ShadowToast.getTextOfLatestToast());
        // The code is taken from the stub server for this phone, standing in for the SMS the user
        // would read.
        String code = server.authcode("13800000001");
        ((EditText) pwdCode.findViewById(R.id.et_code)).setText(code);
        tap(pwdCode, R.id.tv_next);
        Intent toPwd = shadowOf(pwdCode).getNextStartedActivity();
        assertEquals(HasPwdActivity.class.getName(), toPwd.getComponent().getClassName());
        assertEquals("13800000001", toPwd.getStringExtra("phone"));
        // The next screen must get the phone and the exact code entered.
        assertEquals(code, toPwd.getStringExtra("authcode"));

        HasPwdActivity hasPwd = Robolectric.buildActivity(HasPwdActivity.class, toPwd).setup().get();
        ((EditText) hasPwd.findViewById(R.id.et_pwd)).setText("654321");
        ((EditText) hasPwd.findViewById(R.id.et_new_pwd)).setText("654321");
        tap(hasPwd, R.id.layout_comfirm);
        // The new password is taken as set once the screen finishes with the success toast.
        TestBackend.waitFor(hasPwd::isFinishing);
        assertEquals("密码设置成功!", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cb_1)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        tap(login, R.id.tv_login);
        // The old password 123456 must now be refused, with no screen started.
        TestBackend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_pwd)).setText("654321");
        tap(login, R.id.tv_login);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still read it.
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // is_login stored as true shows the successful login was recorded.
        assertTrue(SPUtils.getBoolean(app, "is_login"));
    }
}
