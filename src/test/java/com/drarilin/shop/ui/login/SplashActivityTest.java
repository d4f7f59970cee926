/*
 * Checks where the launcher screen sends the user, with TestBackend started and stopped around
 * each test. With no stored login, the Login_type preference picks one of three login screens.
 * With is_login set, a tap on skip opens the main screen before any reply arrives. A full start
 * waits for the unread-message reply, which stores code "200", and then opens the main screen.
 */
package com.drarilin.shop.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** The launcher screen: the login screen of Login_type, or with a stored login unreadmessage then the main screen. */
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

    /**
     * Stores Login_type, builds and fully sets up a new splash screen, and returns the first
     * activity it started; each call uses a fresh screen, but the preference write carries over to
     * the next call.
     */
    private Intent next(int loginType) {
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "Login_type", loginType);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void notLoggedInOpensTheLoginScreenOfLoginType() {
        // Login_type 0 opens the WeChat login, 1 the password login and 2 the code login.
        assertEquals(WxLoginActivity.class.getName(), next(0).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), next(1).getComponent().getClassName());
        assertEquals(LoginCodeActivity.class.getName(), next(2).getComponent().getClassName());
    }

    @Test
    public void skipOpensMainBeforeTheReply() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putBoolean(app, "is_login", true);
        SPUtils.putString(app, "access_token", "stored");
        // created only: the unread-message reply is not let in before the tap
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.findViewById(R.id.tv_skip).performClick();
        // The skip tap alone must start MainActivity, even though the screen was only created.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInWithATokenAsksUnreadMessagesThenOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        // A guest token from getTest is stored first, so the login request below is made with a
        // token already in place.
        SPUtils.putString(app, "access_token", http.getTest(new HashMap<>()).toBlocking().first().getData().getAccess_token());
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", "13800000001");
        // The password is sent through Utils.MD5Small rather than as plain text.
        form.put("password", Utils.MD5Small("123456"));
        String token = http.login(form).toBlocking().first().getData().getAccess_token();
        SPUtils.putString(app, "access_token", token);
        SPUtils.putBoolean(app, "is_login", true);
        // Cleared so that the "200" asserted below can only have been written by the splash
        // screen.
        SPUtils.putString(app, "code", "");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("200", SPUtils.getString(app, "code"));
        // The splash screen must leave the logged-in token as it was.
        assertEquals(token, SPUtils.getString(app, "access_token"));
    }
}
