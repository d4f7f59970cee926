/*
 * Opens the screen shown after a join request for company 2001, named 顺达物流 in the intent. It waits
 * until the reviewer's phone has been fetched and shown, then checks the company line.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.LogisticDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After a join request: the company's manager who reviews it. */
@RunWith(RobolectricTestRunner.class)
public class ApplySuccessActivityTest {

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

    @Test
    public void showsTheReviewer() throws Exception {
        LogisticDetailBean company = new LogisticDetailBean();
        company.setLogistics_seller_id("2001");
        ApplySuccessActivity screen = Robolectric.buildActivity(ApplySuccessActivity.class,
                new Intent(app, ApplySuccessActivity.class).putExtra("logDetailBean", company)
                        .putExtra("seller_name", "顺达物流")).setup().get();
        TextView phone = screen.findViewById(R.id.tvPhone);
        // The phone arrives from the server and is shown with its middle four digits replaced by
        // asterisks inside the 敬待(...)审核 text.
        TestBackend.waitFor(() -> "敬待(138****0001)审核".equals(phone.getText().toString()));
        // The company line is built from the seller_name extra, so it needs no wait.
        assertEquals("您的申请，已提交给顺达物流管理员", ((TextView) screen.findViewById(R.id.tvCompany)).getText().toString());
    }
}
