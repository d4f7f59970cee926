/*
 * Covers the two entries of the password menu and the change made with the old password, which is
 * proven by logging in with the new one. tearDown drains the main looper before stopping the
 * backend, so work still queued on the main thread runs while the server is up.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** 修改密码: the forgotten-password and the known-password paths. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start(); // before anything builds RetrofitHelper
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void opensEitherPasswordPath() {
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        screen.findViewById(R.id.layout_no).performClick();
        // getNextStartedActivity removes the intent it returns, so the second assertion sees only
        // what the second tap started.
        assertEquals(PwdCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Lets the first tap's queued main-thread work finish before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.layout_has).performClick();
        assertEquals(HasPwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theKnownPasswordChangesIt() throws Exception {
        LoggedIn.token("13800000001");
        HasPwdActivity screen = Robolectric.buildActivity(HasPwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("654321");
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("654321");
        Thread.sleep(510); // past Utils.isFastrequest(500)
        screen.findViewById(R.id.layout_comfirm).performClick();
        // The change is checked on the server only after the screen shows its success toast.
        TestBackend.waitFor(() -> "密码修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", "13800000001");
        // The login sends the MD5Small hash of the password, so the new password is hashed the
        // same way here.
        form.put("password", Utils.MD5Small("654321"));
        // Code 1 is the success state, so a login with the new hash is accepted.
        assertEquals(1, App.getAppComponent().retrofitHelper().login(form).toBlocking().first().getCode());
    }
}
