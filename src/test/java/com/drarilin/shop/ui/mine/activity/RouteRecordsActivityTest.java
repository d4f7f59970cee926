/*
 * Opens the visit-records screen with a point's id, name, plan and view count. It waits until the
 * route list is shown, then checks the total visits and the count beside each route.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 线路访问记录: this month's visits of a point's routes, by day and by route. */
@RunWith(RobolectricTestRunner.class)
public class RouteRecordsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ExtendSession.login("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    @Test
    public void showsVisitsByDayAndRoute() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteRecordsActivity.class)
                .putExtra("net_id", "5001").putExtra("net_name", "义乌市国际物流园A区12号")
                .putExtra("combo_desc", "试用套餐").putExtra("show_times", "12");
        RouteRecordsActivity screen = Robolectric.buildActivity(RouteRecordsActivity.class, intent).setup().get();
        // Waits for 义乌→杭州 so the route rows have loaded before any text is read.
        TestBackend.waitFor(() -> TestBackend.texts(screen).contains("义乌→杭州"));
        List<String> texts = TestBackend.texts(screen);
        assertEquals("总访问:3人", ((TextView) screen.findViewById(R.id.tvAccoutMoney)).getText().toString());
        // Each route's count is taken as the text that directly follows its name in screen order,
        // so this relies on the count being laid out right after the name. The 2人 here and 1人
        // below add up to the total of 3 checked above.
        assertEquals("2人", texts.get(texts.indexOf("义乌→北京") + 1));
        assertEquals("1人", texts.get(texts.indexOf("义乌→杭州") + 1));
    }
}
