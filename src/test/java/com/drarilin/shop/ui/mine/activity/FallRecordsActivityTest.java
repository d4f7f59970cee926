/*
 * Checks the visit records of last-mile point 5003: the month list with its total, the hand-off of
 * a day to the day-detail screen, and paging inside that detail. The first test opens the month
 * list with the extras the screen reads and taps its one day. It then builds the detail screen
 * from the very intent the list started, so the extras are used exactly as passed. The second test
 * adds twenty visits for today through the API before opening the detail, so the first page is
 * full and the load-more tap has to fetch one more.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.AccountBean;
import com.drarilin.shop.moder.http.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** 网点访问记录 of a last-mile point, and 访问详情 of one day. */
@RunWith(RobolectricTestRunner.class)
public class FallRecordsActivityTest {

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
    public void showsTheMonthsVisitsAndOpensADay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FallRecordsActivity.class)
                .putExtra("net_id", "5003").putExtra("net_name", "义乌市稠城街道城北路88号")
                .putExtra("combo_desc", "试用套餐").putExtra("show_times", "3");
        FallRecordsActivity screen = Robolectric.buildActivity(FallRecordsActivity.class, intent).setup().get();
        RecyclerView days = screen.findViewById(R.id.rvFree);
        // The seed has one visit today, so the month shows a single day row.
        TestBackend.waitFor(() -> days.getChildCount() == 1);
        assertEquals("总访问:1人", ((TextView) screen.findViewById(R.id.tvAccoutMoney)).getText().toString());
        // Formatted as yyyy-MM-dd, the same form the day bean carries, for the comparison further
        // down.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(TestBackend.texts(screen).contains("1人"));

        days.getChildAt(0).findViewById(R.id.layoutDay).performClick();
        // getNextStartedActivity takes the intent off the queue, so it is read only once.
        Intent day = shadowOf(screen).getNextStartedActivity();
        assertEquals(FallRecordDetailActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("5003", day.getStringExtra("net_id"));
        assertEquals(today, ((AccountBean) day.getSerializableExtra("bean")).getDate_time());

        // Started from the intent the list produced, so net_id and bean reach the detail as the
        // list passed them.
        FallRecordDetailActivity detail = Robolectric.buildActivity(FallRecordDetailActivity.class, day).setup().get();
        RecyclerView visits = detail.findViewById(R.id.rvFree);
        TestBackend.waitFor(() -> visits.getChildCount() == 1);
        assertTrue(TestBackend.texts(detail).contains("总访问:1人"));
    }

    @Test
    public void dayDetailLoadsTheNextPage() throws Exception {
        // Taken from the app component, since this class keeps no client from setUp.
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        Map<String, String> form = new HashMap<>();
        form.put("net_id", "5003");
        for (int i = 0; i < 20; i++) { // a page is 20 visits; the seed has one for today
            http.visitDetaiFall(form).onErrorReturn(e -> "").toBlocking().first(); // the app reads no reply either
        }
        // Only date_time is set, which is all the detail screen is given here for picking the day.
        AccountBean day = new AccountBean();
        day.setDate_time(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FallRecordDetailActivity.class)
                .putExtra("net_id", "5003").putExtra("bean", day);
        FallRecordDetailActivity detail = Robolectric.buildActivity(FallRecordDetailActivity.class, intent).setup().get();
        RecyclerView visits = detail.findViewById(R.id.rvFree);
        // The adapter can be null until the first reply arrives; with 21 visits today, a full
        // first page holds 20.
        TestBackend.waitFor(() -> visits.getAdapter() != null && visits.getAdapter().getItemCount() == 20);
        ViewGroup refresh = detail.findViewById(R.id.refreshLayout);
        refresh.getChildAt(refresh.getChildCount() - 1).performClick(); // its "点击加载更多" line
        // The 21st visit arrives with the second page.
        TestBackend.waitFor(() -> visits.getAdapter().getItemCount() == 21);
    }
}
