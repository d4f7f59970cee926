/*
 * Exercises the mine tab of a signed-in user under Robolectric, with the TestBackend server
 * started before and stopped after every test. One test changes the account on the server through
 * the app's own Retrofit helper, then pulls to refresh until the header and preferences follow.
 * One follows the customer-service dialog's positive button to a dial intent. One installs a
 * com.tencent.mm package signed with the certificate the WeChat SDK looks for, so that sharing
 * ends in an activity started in that package.
 */
package com.drarilin.shop.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.ui.mine.activity.LoggedIn;
import com.drarilin.shop.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 我的 tab: the account header after a refresh, customer service, sharing the app to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again in the next test
        TestBackend.stop();
    }

    @Test
    public void refreshShowsTheAccountAndPicksUpChanges() throws Exception {
        MineFragment mine = LoggedIn.mineTab();
        TextView name = mine.getView().findViewById(R.id.tvName);
        assertEquals("顺达物流", name.getText().toString());
        assertEquals("张三", SPUtils.getString(app, "user_alias_name"));
        assertEquals(1, SPUtils.getInt(app, "is_auth"));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.ivCode).getVisibility());

        Map<String, String> alias = new HashMap<>();
        alias.put("seller_alias_name", "顺达");
        // toBlocking().first() holds the test until the server has answered the change, so the
        // refresh below cannot be served the old alias.
        App.getAppComponent().retrofitHelper().setuserInfo(alias).toBlocking().first();
        ((SmartRefreshLayout) mine.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh answer arrives asynchronously, so the test waits for the header to show the
        // new alias before checking preferences.
        TestBackend.waitFor(() -> "顺达".equals(name.getText().toString()));
        assertEquals("顺达", SPUtils.getString(app, "seller_alias_name"));
    }

    @Test
    public void customerServiceDialsTheAgent() throws Exception {
        MineFragment mine = LoggedIn.mineTab();
        // The dialog text and the dial intent carry this number, so the test waits until it has
        // been stored.
        TestBackend.waitFor(() -> !SPUtils.getString(app, "agent_tel").isEmpty());
        // Drops activities started while the tab was set up, so the next one read is the dial
        // intent.
        shadowOf(app).clearNextStartedActivities();
        // A click on iv_back is what opens the customer-service dialog here.
        mine.getView().findViewById(R.id.iv_back).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().endsWith("13800009999"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog passes button clicks on through a message on the main looper, so the looper
        // is idled before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800009999", dial.getDataString());
    }

    @Test
    public void shareSendsTheAppPageToWechat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(wechatCertificate())};
        // Registered before the tab opens, so the SDK finds the package installed with the
        // certificate it compares against.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        MineFragment mine = LoggedIn.mineTab();
        shadowOf(app).clearNextStartedActivities();

        mine.getView().findViewById(R.id.layoutShare).performClick();
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.layout2).performClick();
        // peek waits for the request without taking it; the next line then takes it off the queue.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.drarilin.shop",
                request.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("人货通物流", request.getStringExtra("_wxobject_title"));
    }

    /** The WeChat app's certificate as the served SDK checks it (a literal in WXApiImplComm). */
    private static String wechatCertificate() throws Exception {
        InputStream in = MineFragmentTest.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        // ISO-8859-1 maps each byte to exactly one char, so hex text stored in the class file
        // appears unchanged, and the greedy class takes the whole run of hex digits after the
        // prefix.
        Matcher m = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        // The result of find is not checked: with no match, group() throws IllegalStateException
        // and the test fails there.
        m.find();
        return m.group();
    }
}
