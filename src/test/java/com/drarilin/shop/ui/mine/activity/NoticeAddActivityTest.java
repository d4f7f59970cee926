/*
 * Publishes a point notice for company 2003 and checks both the screen flow and what the backend
 * stored. The screen starts with a RouteBean and point name as extras, refuses to publish without
 * an end date, then gets tomorrow from its date popup and publishes. After the success toast it
 * must open the notice records for the same point, and the backend's notice list must hold the new
 * notice first, from today to tomorrow.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.ui.main.activity.NoticeActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 发布网点公告: a holiday notice for the next day, published for one of the company's points. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAddActivityTest {

    /**
     * The RetrofitHelper from logging in 13800000003 is kept to list the notices after the screen
     * has closed.
     */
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
    public void publishesANotice() throws Exception {
        // address_id 5003 and seller 2003 are the same values used to list the notices at the end.
        RouteBean point = new Gson().fromJson("{\"address_id\":\"5003\",\"net_id\":\"5003\",\"logistics_seller_id\":\"2003\","
                + "\"point_name\":\"义乌\"}", RouteBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeAddActivity.class)
                .putExtra("netBean", point).putExtra("pointName", "义乌");
        NoticeAddActivity screen = Robolectric.buildActivity(NoticeAddActivity.class, intent).setup().get();
        screen.findViewById(R.id.tvNotice).performClick();
        // Publishing before an end date is chosen must be refused with a toast.
        assertEquals("请选择公告结束时间!", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tvEnd).performClick();
        // Pressing OK on the popup without changing it gives tomorrow, as the date assertion below
        // shows.
        screen.popupWindow.getContentView().findViewById(R.id.tv_ok).performClick();
        // The expected dates are built the same way, today for the start and today plus one day
        // for the end; Calendar.add rolls over month and year ends.
        Calendar day = Calendar.getInstance();
        String start = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        String end = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals(end, ((TextView) screen.findViewById(R.id.tvEnd)).getText().toString());

        // The pause lets the earlier tap's fast-click window pass, so the second publish tap is
        // not ignored.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tvNotice).performClick();
        // Waiting for the screen to finish puts the toast and next-intent checks after the publish
        // has answered.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("公告发布成功!", ShadowToast.getTextOfLatestToast());
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), records.getComponent().getClassName());
        // The records screen receives the same point bean this screen was started with.
        assertEquals("5003", ((RouteBean) records.getSerializableExtra("netBean")).getAddress_id());

        Map<String, String> form = new HashMap<>();
        form.put("logistics_seller_id", "2003");
        form.put("address_id", "5003");
        List<NoticeBean.DataBean> notices = http.noticelist(form).toBlocking().first().getData().getData();
        // Two notices are expected: the one published here, listed first, and one the backend
        // already held.
        assertEquals(2, notices.size());
        assertEquals(start, notices.get(0).getStart_datetime());
        assertEquals(end, notices.get(0).getEnd_datetime());
        assertEquals("放假通知", notices.get(0).getNotice_type_name());
        // The content field was never typed into, so whatever it holds after setup must be what
        // was stored.
        assertEquals(((TextView) screen.findViewById(R.id.etContent)).getText().toString(), notices.get(0).getNotice_msg());
    }
}
