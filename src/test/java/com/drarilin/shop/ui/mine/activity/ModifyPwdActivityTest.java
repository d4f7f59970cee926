/*
 * Checks that the password-change menu sends each of its two rows to its own screen: the
 * forgotten-password row to PwdCodeActivity and the known-password row to HasPwdActivity.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        // The screen needs no extras, so it is built directly rather than reached through another
        // screen.
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        screen.findViewById(R.id.layout_no).performClick();
        // getNextStartedActivity removes the recorded intent, so the later assertion sees only
        // what the second tap started.
        assertEquals(PwdCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The first click's posted work is run before the second row is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.layout_has).performClick();
        assertEquals(HasPwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
