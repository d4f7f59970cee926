/*
 * Opens the bill detail screen, which nothing in the app starts, for user 13800000001. It passes
 * an AccountDayBean built from JSON for bid 8001 today, with a total of 4.00. The test expects two
 * charge rows of -¥2 each, plus the total and the transfer point 杭州.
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
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** 账单明细 (nothing starts it): the charges of one bid on one day. */
@RunWith(RobolectricTestRunner.class)
public class ExtendAccoutDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // The returned client is not needed here; logging in just sets up the session.
        ExtendSession.login("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    @Test
    public void listsTheChargesOfTheDay() throws Exception {
        // Today's date fills both date fields, so the request asks for the day on which the
        // backend holds the charges.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Building the bean from JSON through Gson sets its fields without constructors or
        // setters.
        AccountDayBean day = new Gson().fromJson("{\"bid_id\":\"8001\",\"date_time\":\"" + today + "\",\"for_date\":\"" + today
                + "\",\"start_point_name\":\"义乌\",\"main_point_name\":\"杭州\",\"end_point_name\":\"朝阳区\",\"is_extend_point\":1,"
                + "\"total_money\":\"4.00\"}", AccountDayBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtendAccoutDetailActivity.class).putExtra("bean", day);
        ExtendAccoutDetailActivity screen = Robolectric.buildActivity(ExtendAccoutDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFree);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // Waiting for any child and then requiring exactly 2 checks that no further rows arrive.
        assertEquals(2, list.getChildCount());
        List<String> texts = TestBackend.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("总支出:¥4.00", "中转", "杭州")));
        // Two charges of 2 make the 4.00 total shown in the header.
        assertEquals(2, Collections.frequency(texts, "-¥2"));
    }
}
