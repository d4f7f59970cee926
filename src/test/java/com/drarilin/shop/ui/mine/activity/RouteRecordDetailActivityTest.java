/*
 * Starts the visit-detail screen directly with a net id and an AccountDayBean built from JSON,
 * since no other screen starts it. It checks that the visit list has two rows and that the screen
 * shows the total, 直达 and the end city. ExtendSession logs in for each test and is finished in
 * tearDown before the backend stops.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 访问详情 of a route (nothing starts it): who visited one route of a point on one day. */
@RunWith(RobolectricTestRunner.class)
public class RouteRecordDetailActivityTest {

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
    public void listsTheVisitsOfTheRoute() throws Exception {
        // Both date fields of the bean get today's date in yyyy-MM-dd, so the screen asks about
        // the current day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Built with Gson so the JSON keys follow the bean's field mapping. The route has an empty
        // main_point_id and is_extend_point 0, and the check below expects 直达; cnt "2" lines up
        // with the expected 总访问:2人.
        AccountDayBean route = new Gson().fromJson("{\"date_time\":\"" + today + "\",\"for_date\":\"" + today
                + "\",\"start_point_id\":\"330782\",\"start_point_name\":\"义乌\",\"main_point_id\":\"\",\"end_point_id\":\"110100\","
                + "\"end_point_name\":\"北京\",\"is_extend_point\":0,\"cnt\":\"2\"}", AccountDayBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteRecordDetailActivity.class)
                .putExtra("net_id", "5001").putExtra("bean", route);
        RouteRecordDetailActivity screen = Robolectric.buildActivity(RouteRecordDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFree);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // Once the first row has appeared, the list must hold exactly two.
        assertEquals(2, list.getChildCount());
        // containsAll ignores order and position, so this only proves these three texts are shown
        // somewhere on the screen.
        assertTrue(TestBackend.texts(screen).containsAll(java.util.Arrays.asList("总访问:2人", "直达", "北京")));
    }
}
