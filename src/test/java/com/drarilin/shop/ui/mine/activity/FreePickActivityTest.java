/*
 * Opens free pickup for the company's point that has none, logged in as 13800000003. The test
 * first tries a price below the suggested range and expects only a warning. It then submits a
 * valid price with cb_1 checked and waits for the screen to finish. Last, it reads the pickup list
 * from the server to confirm that the point and its price were stored.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.http.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 开通包提货服务: free pickup opened for the company's points that have none. */
@RunWith(RobolectricTestRunner.class)
public class FreePickActivityTest {

    private RetrofitHelper http;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        http = ExtendSession.login("13800000003");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    @Test
    public void opensPickupForTheRemainingPoints() throws Exception {
        FreePickActivity screen = Robolectric.buildActivity(FreePickActivity.class).setup().get();
        RecyclerView nets = screen.findViewById(R.id.rvAddress);
        // A single point still lacks pickup, so one row is expected.
        TestBackend.waitFor(() -> nets.getChildCount() == 1);
        assertTrue(TestBackend.texts(screen).contains("建议价格2元/件~10元/件"));

        EditText price = screen.findViewById(R.id.etMoney);
        price.setText("1");
        screen.findViewById(R.id.tvOpen).performClick();
        // 1 is below the 2 at the bottom of the shown range of 2 to 10, so the tap ends in the
        // warning toast.
        assertEquals("基础金额不能小于建议价的最小值!", ShadowToast.getTextOfLatestToast());

        // Keeps the second tap more than half a second after the first.
        Thread.sleep(600);
        price.setText("4");
        ((CheckBox) screen.findViewById(R.id.cb_1)).setChecked(true);
        screen.findViewById(R.id.tvOpen).performClick();
        TestBackend.waitFor(screen::isFinishing);
        // showedToast searches every toast shown, not just the latest.
        assertTrue(ShadowToast.showedToast("开通成功!"));

        Map<String, String> form = new HashMap<>();
        form.put("pagesize", "10");
        form.put("pageindex", "1");
        List<RouteBean> pickups = http.pickupList(form).toBlocking().first().getData();
        // The point that already had pickup plus 5005, listed second, carrying the price 4 typed
        // above.
        assertEquals(2, pickups.size());
        assertEquals("5005", pickups.get(1).getNet_id());
        assertEquals("4", pickups.get(1).getMax_pickup_price());
    }
}
