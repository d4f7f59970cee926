/*
 * Opens the join-company screen for company 2002 as a logged-in user whose phone is stored under
 * login_phone. It checks that the phone is shown and that an empty name is refused. It then checks
 * that a named request finishes the screen, sets Login_id to 1 and hands the company and its alias
 * name on to ApplySuccessActivity.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 加入该企业: ask to join a company, then see who reviews the request. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAddActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
        // The screen reads this preference into tv_name, as the first assertion checks.
        SPUtils.putString(app, "login_phone", "13800000001");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void sendsTheJoinRequest() throws Exception {
        LogisticDetailBean company = new LogisticDetailBean();
        company.setLogistics_seller_id("2002");
        ApplyAddActivity screen = Robolectric.buildActivity(ApplyAddActivity.class,
                new Intent(app, ApplyAddActivity.class).putExtra("logDetailBean", company)
                        .putExtra("seller_alias_name", "北京安达快运有限公司")).setup().get();
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tvSubmit));
        // Read right after the click with no wait, so the name check happens before any request is
        // sent.
        assertEquals("请输入您的姓名!", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.tv_all_name)).setText("张三");
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tvSubmit));
        // The screen finishing is taken as the sign that the server accepted the request.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // The screen writes Login_id = 1 once the request is accepted.
        assertEquals(1, SPUtils.getInt(app, "Login_id"));
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The seller_alias_name extra is passed on under the key seller_name, and the company bean
        // travels unchanged.
        assertEquals("北京安达快运有限公司", success.getStringExtra("seller_name"));
        assertEquals("2002", ((LogisticDetailBean) success.getSerializableExtra("logDetailBean")).getLogistics_seller_id());
    }
}
