/*
 * Checks the two-step payment password entry started with type 余额: confirming with nothing typed
 * asks for a password, six digits switch the prompt to the repeat entry, confirming before
 * repeating asks again, and a differing repeat is refused and returns the flow to the first entry.
 * Digits go into PswInputView as key events, and each confirm tap is preceded by a sleep past the
 * screen's fast-click guard.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.widget.PswInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 设置支付密码, as the wallet payment of 选择网点认证套餐 opens it: two entries that must agree. */
@RunWith(RobolectricTestRunner.class)
public class PayPwdSetActivityTest {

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

    /**
     * Each digit maps to its key code by offset from KEYCODE_0, so '3' gives KEYCODE_0 + 3, which
     * is KEYCODE_3; only the characters 0 to 9 give digit keys.
     */
    private static void type(PswInputView input, String digits) {
        for (char c : digits.toCharArray()) {
            input.onKeyDown(KeyEvent.KEYCODE_0 + (c - '0'), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
    }

    @Test
    public void bothEntriesMustAgree() throws Exception {
        PayPwdSetActivity screen = Robolectric.buildActivity(PayPwdSetActivity.class,
                new Intent(app, PayPwdSetActivity.class).putExtra("type", "余额")).setup().get();
        PswInputView input = screen.findViewById(R.id.psw_input);
        Thread.sleep(1510); // past Utils.isFastrequest(1500) of any earlier click
        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请设置6位数字支付密码!", ShadowToast.getTextOfLatestToast());

        type(input, "123456");
        // After six digits the screen moves to the repeat prompt by itself, without a confirm tap.
        assertEquals("请再次输入6位数字支付密码", ((TextView) screen.findViewById(R.id.tv_pwd)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1510); // past Utils.isFastrequest(1500)
        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请再次输入6位数字支付密码!", ShadowToast.getTextOfLatestToast());

        type(input, "654321");
        // The mismatch is reported as soon as the sixth repeat digit is typed, before any confirm.
        assertEquals("两次输入的6位数字支付密码不一致，请重新输入!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1510);
        screen.findViewById(R.id.tv_confirm).performClick();
        // After a mismatch both entries are cleared, so confirm asks for the first password again.
        assertEquals("请设置6位数字支付密码!", ShadowToast.getTextOfLatestToast());
    }
}
