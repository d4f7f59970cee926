/*
 * Opens the read-only waybill screen for deliver_id 8004 as a logged-in user. Once the status text
 * has arrived, it checks the receiver, the address, the goods summary, the total price and the
 * visible sign section.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 运单详情 (read only), opened by intent with a deliver_id. */
@RunWith(RobolectricTestRunner.class)
public class DeliverDetailActivityTest {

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
    public void showsTheWaybill() throws Exception {
        DeliverDetailActivity screen = Robolectric.buildActivity(DeliverDetailActivity.class,
                new Intent(app, DeliverDetailActivity.class).putExtra("deliver_id", "8004")).setup().get();
        TextView status = screen.findViewById(R.id.tvStatus);
        // The status text is the only thing waited on; the other fields are then read without
        // further waiting.
        TestBackend.waitFor(() -> "已发出".equals(status.getText().toString()));
        assertEquals("郑一", ((TextView) screen.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("北京市朝阳区建国路88号", ((TextView) screen.findViewById(R.id.tvAddressGet)).getText().toString());
        assertEquals("服装等 共计20件", ((TextView) screen.findViewById(R.id.tvGoodsNum)).getText().toString());
        // The price keeps a leading space before ¥ and has no decimal places.
        assertEquals(" ¥150", ((TextView) screen.findViewById(R.id.tvTatolPrice)).getText().toString());
        // This waybill's sign section is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutSign).getVisibility());
    }
}
