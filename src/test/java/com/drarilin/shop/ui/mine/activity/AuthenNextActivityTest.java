/*
 * Drives the company information screen through its checks in order and reads the saved record
 * back through RetrofitHelper.getAuth. Each test starts the backend and logs in through
 * WaitDeliverActivityTest.logIn before any screen is built.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** 完善企业信息 (opened by intent): confirm the company's name, area, address and contact. */
@RunWith(RobolectricTestRunner.class)
public class AuthenNextActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Reads company 2001's record anew on each call, blocking for the first reply, so the waits
     * below see what the server holds after the submit.
     */
    private static NameAuthenBean confirmed() {
        Map<String, String> form = new HashMap<>();
        form.put("logistic_seller_id", "2001");
        return App.getAppComponent().retrofitHelper().getAuth(form).toBlocking().first().getData();
    }

    @Test
    public void confirmsTheCompanyInformation() throws Exception {
        NameAuthenBean seller = new NameAuthenBean();
        seller.setSeller_name("义乌顺达物流有限公司");
        // The seller extra fills the form, so the name field starts with the passed company name.
        AuthenNextActivity screen = Robolectric.buildActivity(AuthenNextActivity.class,
                new Intent(app, AuthenNextActivity.class).putExtra("seller_id", "2001").putExtra("seller", seller)).setup().get();
        assertEquals("义乌顺达物流有限公司", ((TextView) screen.findViewById(R.id.etName)).getText().toString());
        ((EditText) screen.findViewById(R.id.etName)).setText("");
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layout_comfirm));
        assertEquals("请输入公司名称!", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etName)).setText("义乌顺达物流集团");
        ((TextView) screen.findViewById(R.id.etCode)).setText("13800000001");
        // The area arrives through onActivityResult with request 707; the saved address below
        // shows the screen takes these extras even with RESULT_CANCELED.
        screen.onActivityResult(707, Activity.RESULT_CANCELED,
                new Intent().putExtra("address_id", "330782").putExtra("address", "浙江省金华市义乌市"));
        ((EditText) screen.findViewById(R.id.tvAddressDetail)).setText("国际物流园A区12号");
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layout_comfirm));
        // With name, phone, area and detail filled, the contact name is the next check to fail.
        assertEquals("请输入联系人姓名!", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etContact)).setText("张三");
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layout_comfirm));
        // The submit answers asynchronously, so the test waits until the server holds the new name
        // before checking the other fields.
        TestBackend.waitFor(() -> "义乌顺达物流集团".equals(confirmed().getSeller_name()));
        assertEquals("浙江省金华市义乌市", confirmed().getSeller_address());
        assertEquals("国际物流园A区12号", confirmed().getDetail_address());
        // The text typed into etCode is saved as legal_phone.
        assertEquals("13800000001", confirmed().getLegal_phone());
    }

    @Test
    public void aNewCompanyNeedsItsNameTyped() throws Exception {
        // Built with no extras, the screen has no company to fill in, so the name field is empty
        // and shows its hint, and a submit stops at the name check.
        AuthenNextActivity screen = Robolectric.buildActivity(AuthenNextActivity.class).setup().get();
        assertEquals("请输入公司名称", ((TextView) screen.findViewById(R.id.etName)).getHint().toString());
        WaitDeliverActivityTest.click(screen.findViewById(R.id.layout_comfirm));
        assertEquals("请输入公司名称!", ShadowToast.getTextOfLatestToast());
    }
}
