package com.drarilin.shop.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarilin.shop.TestBackend;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher screen chooses the login screen by Login_type while nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    private Intent next(int loginType) {
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "Login_type", loginType);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void notLoggedInOpensTheLoginScreenOfLoginType() {
        assertEquals(WxLoginActivity.class.getName(), next(0).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), next(1).getComponent().getClassName());
        assertEquals(LoginCodeActivity.class.getName(), next(2).getComponent().getClassName());
    }
}
