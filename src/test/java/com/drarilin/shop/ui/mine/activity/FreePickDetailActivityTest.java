/*
 * Starts the pickup detail screen directly with a route bean for today built from JSON: 义乌 to 北京,
 * 3 pieces, 9.00 in fees. It also passes the ids of point 5003 and of both ends of the route. The
 * test checks the single list row and the totals header, then taps the row's price to open the fee
 * breakdown popup and checks its base-fee line and a hidden section.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import java.util.List;

/** 提货详情 (nothing starts it): the pickups of one route of a point on one day, with their fees. */
@RunWith(RobolectricTestRunner.class)
public class FreePickDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ExtendSession.login("13800000003");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    @Test
    public void listsThePickupsOfTheDay() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // for_date and date_time are both today; is_extend_point 0 and the totals of 3 and 9.00
        // are what the header should echo.
        AccountDayBean route = new Gson().fromJson("{\"date_time\":\"" + today + "\",\"for_date\":\"" + today
                + "\",\"start_point_name\":\"义乌\",\"end_point_name\":\"北京\",\"is_extend_point\":0,\"goods_total\":\"3\","
                + "\"pickup_total\":\"9.00\"}", AccountDayBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreePickDetailActivity.class).putExtra("bean", route)
                .putExtra("net_id", "5003").putExtra("start_point_id", "330782").putExtra("main_point_id", "")
                .putExtra("end_point_id", "110100");
        FreePickDetailActivity screen = Robolectric.buildActivity(FreePickDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFree);
        // Waits for any row, then asserts exactly one, so an extra row would still fail the test.
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        List<String> texts = TestBackend.texts(screen);
        // The full text list is the failure message, which shows what was on screen when an entry
        // is missing.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("总提货:3件 9.00元", "北京市区 3件", "提货费：9元")));

        list.getChildAt(0).findViewById(R.id.tvPrice).performClick(); // the fees
        // The breakdown opens in a PopupWindow, found through the shadow of the application rather
        // than the activity.
        View fees = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("基础运费(北京市区，3件)", ((TextView) fees.findViewById(R.id.tvBase)).getText().toString());
        // layout_222 stays hidden for this route.
        assertEquals(View.GONE, fees.findViewById(R.id.layout_222).getVisibility());
    }
}
