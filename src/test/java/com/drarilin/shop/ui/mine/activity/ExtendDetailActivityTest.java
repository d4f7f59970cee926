/*
 * Opens the bid-spending screen for user 13800000001 and waits until the 上海→广州 route is shown. It
 * then checks the month total, today's day row and the amount printed after each route. The
 * assertions find an amount by its place in the text list right after the route's label.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 竞价账单明细: this month's bid spending, by day and, for the open day, by route. */
@RunWith(RobolectricTestRunner.class)
public class ExtendDetailActivityTest {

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
    public void showsTheMonthAndTheDayByRoute() throws Exception {
        ExtendDetailActivity screen = Robolectric.buildActivity(ExtendDetailActivity.class).setup().get();
        // The route text appears last, so waiting for it means the month and the open day have
        // both loaded.
        TestBackend.waitFor(() -> TestBackend.texts(screen).contains("上海→广州"));
        List<String> texts = TestBackend.texts(screen);
        // 5.00 is the sum of the two route amounts below, 4.00 and 1.00.
        assertEquals("总消费:5.00元", ((android.widget.TextView) screen.findViewById(R.id.tvAccoutMoney)).getText().toString());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The text just before the day's count "3" begins with the date, and its first
        // space-separated word must be today.
        assertEquals(today, texts.get(texts.indexOf("3") - 1).split(" ")[0]);
        // Each route's amount is the text right after its arrow-joined route name.
        assertEquals("¥4.00", texts.get(texts.indexOf("义乌→杭州→朝阳区") + 1));
        assertEquals("¥1.00", texts.get(texts.indexOf("上海→广州") + 1));
    }
}
