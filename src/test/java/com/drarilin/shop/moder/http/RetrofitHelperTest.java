/*
 * Checks two parts of RetrofitHelper against the local test backend: getParam, which fills the
 * common form keys of a call from what SPUtils holds, and the path that ends with a fresh account
 * token stored after the old one is expired on the server. Each test starts the backend in setUp
 * and stops it in tearDown, and the second test talks to the server directly through accepted.
 */
package com.drarilin.shop.moder.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.ui.login.LoginActivity;
import com.drarilin.shop.ui.login.SplashActivity;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** The common form keys of every call, and the new login after the server answers 403. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHelperTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server is kept so the second test can expire a token on it and accepted can build
        // its address.
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void getParamAddsTheCommonKeysFromTheStoredLogin() {
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        // With no login stored yet, access_token comes back as "0".
        assertEquals("0", http.getParam(new HashMap<>()).get("access_token"));

        String[] stored = {"access_token", "user_id", "seller_id", "shop_id", "latitude", "longitude"};
        for (String key : stored) {
            // Each key gets its own value, such as "user_id-value", so a key filled from the wrong
            // stored entry fails its own assert.
            SPUtils.putString(app, key, key + "-value");
        }
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", "13800000001");
        Map<String, String> sent = http.getParam(form);

        // getParam writes into the map it is given and returns that same map, so the caller's own
        // fields such as mobile_no sit next to the common keys.
        assertSame(form, sent);
        for (String key : stored) {
            assertEquals(key + "-value", sent.get(key));
        }
        assertEquals("13800000001", sent.get("mobile_no"));
        assertEquals("5017", sent.get("passport_id"));
        assertEquals("3", sent.get("theme_type"));
        // equipment_no is the device's ANDROID_ID followed directly by Build.SERIAL, with no
        // separator.
        assertEquals(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL,
                sent.get("equipment_no"));
    }

    @Test
    public void expiredTokenLogsInAgainByPassword() throws Exception {
        Intent start = new Intent(app, LoginActivity.class).putExtra("code", "200");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        // The server's login path needs a token it issued itself, so the form is filled only once
        // the screen's guest token has replaced the default "0".
        TestBackend.waitFor(() -> !SPUtils.getString(app, "access_token", "0").equals("0"));
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_1)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The login has finished once the screen starts its next activity.
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotEquals("123456", SPUtils.getString(app, "login_pwd")); // kept only as the hash it sends
        String expired = SPUtils.getString(app, "access_token");
        // expire returns how many tokens it expired, so 1 shows the stored token was one the
        // server knew.
        assertEquals(1, server.expire(expired));

        // The splash screen's calls now carry the expired token, which the server answers with
        // 403; the wait passes only once a token the server accepts is stored.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestBackend.waitFor(() -> accepted(SPUtils.getString(app, "access_token")));

        assertNotEquals(expired, SPUtils.getString(app, "access_token"));
    }

    /** Whether the server takes the token for an account call. */
    private boolean accepted(String token) throws Exception {
        // unreadmessage needs an account token, so a fresh guest token is refused too and cannot
        // end the wait.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "puser/account/unreadmessage").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("access_token=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // Any other status, such as the 403 for an expired token, counts as refused.
        return c.getResponseCode() == 200;
    }
}
