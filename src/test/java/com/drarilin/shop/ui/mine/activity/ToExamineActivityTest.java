/*
 * Checks the verification-code screen's two input checks and what it passes on to the new-password
 * screen. Every submit goes through next(); tearDown drains the main looper before stopping the
 * backend.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 审核: the code's checks, then the new-password screen. */
@RunWith(RobolectricTestRunner.class)
public class ToExamineActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start(); // before anything builds RetrofitHelper
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    private static void next(ToExamineActivity screen) throws Exception {
        // Drains the main looper first, so the previous tap's queued work is done before the next
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(510); // past Utils.isFastrequest(500)
        screen.findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void checksTheCodeThenOpensTheNewPassword() throws Exception {
        ToExamineActivity screen = Robolectric.buildActivity(ToExamineActivity.class, new Intent(app, ToExamineActivity.class)
                .putExtra("phone", "13800000001").putExtra("type", "pwd")).setup().get();
        // The phone number passed in is shown whole in the message.
        assertEquals("已向您的手机尾号为13800000001发送验证码", ((TextView) screen.findViewById(R.id.tvEnd)).getText().toString());
        EditText code = screen.findViewById(R.id.et_code);
        // An empty code stops at the first check.
        next(screen);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        code.setText("123");
        next(screen);
        // Three digits fail the six-digit length check; six digits pass it.
        assertEquals("验证码的长度不够6位", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        next(screen);
        // With six digits, the screen opens HasPwdActivity.
        Intent pwd = shadowOf(screen).getNextStartedActivity();
        assertEquals(HasPwdActivity.class.getName(), pwd.getComponent().getClassName());
        // The "pwd" type is passed on as the extra "pwd", next to the code and the phone.
        assertEquals("pwd", pwd.getStringExtra("pwd"));
        assertEquals("123456", pwd.getStringExtra("authcode")); // the server checks it with the new password
        assertEquals("13800000001", pwd.getStringExtra("phone"));
    }
}
