/*
 * Plays both halves of a WeChat sign-in under Robolectric: a fake com.tencent.mm package carrying
 * the certificate the SDK compares against lets WxLoginActivity send its auth request, and a
 * hand-built response intent, checksummed with the SDK's own routine, is fed to WXEntryActivity.
 * The auth code picks the path: "wxbound" leads to MainActivity, "wxnew" to BindPhoneActivity,
 * which continues through VeriyCodeActivity with the code the stub server recorded. Each test
 * calls askWechat before answer, and tearDown ends the login screen before stopping the backend.
 */
package com.drarilin.shop.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.EditText;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.login.BindPhoneActivity;
import com.drarilin.shop.ui.login.VeriyCodeActivity;
import com.drarilin.shop.ui.login.WxLoginActivity;
import com.drarilin.shop.util.SPUtils;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * WeChat login: the login screen asks the WeChat app, whose answer (played here) reaches
 * WXEntryActivity; a bound WeChat user goes to the main screen, another binds a phone first.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private StubServer server;
    private Application app;
    /**
     * Kept so tearDown can finish the login screen's lifecycle; it stays null when a test fails
     * before askWechat builds it.
     */
    private ActivityController<WxLoginActivity> wxLogin;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Signed with the certificate the SDK compares against, so login requests are sent to this
        // package.
        wechat.signatures = new Signature[]{new Signature(wechatCertificate())};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    @After
    public void tearDown() {
        if (wxLogin != null) {
            wxLogin.pause().stop().destroy();
        }
        TestBackend.stop();
    }

    /** The WeChat app's certificate as the served SDK checks it (a literal in WXApiImplComm). */
    private static String wechatCertificate() throws Exception {
        InputStream in = WXEntryActivityTest.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        // ISO-8859-1 turns each byte into one char, so the hex text inside the class file survives
        // intact; with no match, group() throws IllegalStateException.
        Matcher m = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        m.find();
        return m.group();
    }

    /** WxLoginActivity gets its token, then iv_login sends the sign-in request to the WeChat app. */
    private void askWechat() throws Exception {
        Intent start = new Intent(app, WxLoginActivity.class).putExtra("code", "200");
        wxLogin = Robolectric.buildActivity(WxLoginActivity.class, start).setup();
        // Read with default "0", so the wait ends only once some other value has been stored.
        TestBackend.waitFor(() -> !SPUtils.getString(app, "access_token", "0").equals("0"));
        wxLogin.get().findViewById(R.id.iv_login).performClick();
        // Nothing is cleared first, so the request must be the first activity started since setUp.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
    }

    /** The WeChat app's answer with the auth code, delivered to WXEntryActivity; returns the next screen. */
    private Intent answer(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle extras = new Bundle();
        // Writes the response fields into extras under the SDK's own keys, from which the SDK
        // rebuilds a SendAuth.Resp on the receiving side.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + code;
        // Passed both as an extra and into the checksum, as are content and the package name; all
        // three must agree with the extras, or the checksum no longer matches.
        int sdkVersion = 638058496;
        Intent intent = new Intent(app, WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
        // setup delivers the intent to WXEntryActivity; the next screen starts only after the
        // backend answers, so the test polls with peek and then takes it.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void boundWechatUserReachesMain() throws Exception {
        askWechat();
        // Expected values follow the code: open_id is "open_" + code, here open_wxbound, and in
        // the unbound case union_id is "union_wxnew".
        assertEquals(MainActivity.class.getName(), answer("wxbound").getComponent().getClassName());
        assertEquals("10002", SPUtils.getString(app, "user_id"));
        assertEquals("open_wxbound", SPUtils.getString(app, "open_id"));
    }

    @Test
    public void unboundWechatUserBindsAPhoneThenReachesMain() throws Exception {
        askWechat();
        Intent bind = answer("wxnew");
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("union_wxnew", bind.getStringExtra("union_id"));

        Activity phone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000007");
        phone.findViewById(R.id.tv_next).performClick();
        Intent verify = shadowOf(phone).getNextStartedActivity();
        assertEquals(VeriyCodeActivity.class.getName(), verify.getComponent().getClassName());

        Activity code = Robolectric.buildActivity(VeriyCodeActivity.class, verify).setup().get();
        // tv_code asks for a code for 13800000007; the stub server records it, so the test waits
        // for it and types it in.
        code.findViewById(R.id.tv_code).performClick();
        TestBackend.waitFor(() -> server.authcode("13800000007") != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(server.authcode("13800000007"));
        Thread.sleep(500);
        code.findViewById(R.id.tv_next).performClick();
        // Verification goes to the backend, so the next screen appears asynchronously.
        TestBackend.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000007", SPUtils.getString(app, "login_phone"));
        assertTrue(SPUtils.getBoolean(app, "is_login", false));
    }
}
