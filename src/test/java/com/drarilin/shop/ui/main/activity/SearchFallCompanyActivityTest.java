/*
 * Drives SearchFallCompanyActivity under Robolectric with a session from ExtendSession.login. The
 * tests also use that session's RetrofitHelper to read the visit log directly, and
 * ExtendSession.finish runs before the backend stops. The search helper opens the screen for an
 * area code and returns once rows appear or the empty layout shows, so each caller must check
 * which of the two happened. One test checks the listed merchants, the monthly visit count that
 * showing them adds, and an area with no merchants; the other checks chat, the notice window and
 * navigation for rows.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;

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
import java.util.List;
import java.util.Map;

/** 落地配物流商家 of an area: the list (each shown point logs a visit), chat, notice and navigation. */
@RunWith(RobolectricTestRunner.class)
public class SearchFallCompanyActivityTest {

    /**
     * The session's client, kept so visits can query the log outside the screen.
     */
    private RetrofitHelper http;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        http = ExtendSession.login("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    /**
     * Returns the total for one net id in the current month only. The month key comes from today's
     * date as yyyy-MM; a day in March, for example, gives the year followed by -03.
     */
    private String visits(String netId) {
        Map<String, String> form = new HashMap<>();
        form.put("net_id", netId);
        form.put("year_month", new SimpleDateFormat("yyyy-MM").format(new Date()));
        return http.netFallvisit(form).toBlocking().first().getData().getMonth_total().getTotal_num();
    }

    private static SearchFallCompanyActivity search(String adcode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFallCompanyActivity.class)
                .putExtra("adcode", adcode).putExtra("comName", "金华");
        SearchFallCompanyActivity screen = Robolectric.buildActivity(SearchFallCompanyActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_route);
        // Either outcome ends the wait, so an area without merchants returns as soon as the empty
        // layout shows.
        TestBackend.waitFor(() -> list.getChildCount() > 0 || screen.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void listsTheAreasMerchantsAndLogsTheirVisits() throws Exception {
        // The count is zero before the screen opens and one after, so showing the list logs one
        // visit for net id 5005.
        assertEquals("0", visits("5005"));
        SearchFallCompanyActivity city = search("330700");
        RecyclerView list = city.findViewById(R.id.rv_route);
        assertEquals(2, list.getChildCount());
        List<String> texts = TestBackend.texts(city);
        assertTrue(texts.toString(), texts.contains("义乌城配速递有限公司"));
        assertTrue(texts.toString(), texts.contains("春节放假，正月初八恢复派送"));
        // The visit may be logged after the rows appear, so the count is awaited rather than
        // asserted at once.
        TestBackend.waitFor(() -> "1".equals(visits("5005")));

        // An area code with no merchants leaves the list empty and the empty layout visible.
        SearchFallCompanyActivity none = search("110100");
        assertEquals(View.VISIBLE, none.findViewById(R.id.layoutEmpty).getVisibility());
    }

    @Test
    public void chatsShowsTheNoticeAndNavigates() throws Exception {
        SearchFallCompanyActivity screen = search("330700");
        RecyclerView list = screen.findViewById(R.id.rv_route);

        // The chat target id is checked only by its ending, so its prefix is free.
        list.getChildAt(1).findViewById(R.id.ivIm).performClick();
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("targetId"), chat.getStringExtra("targetId").endsWith("10003"));

        list.getChildAt(0).findViewById(R.id.layoutNotice).performClick();
        // This notice is shown in a window read through ExtendSession.lastWindow, not a Dialog,
        // and it carries the message and a phone line.
        View notice = ExtendSession.lastWindow();
        assertEquals("春节放假，正月初八恢复派送", ((TextView) notice.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals("电话: 13900000003", ((TextView) notice.findViewById(R.id.tvPhone)).getText().toString());

        // The map package is installed before the tap, so the started intent targets it and its
        // data carries the second row's coordinates.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        list.getChildAt(1).findViewById(R.id.ivNav).performClick();
        Intent nav = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=29.0800&dlon=119.6500"));
    }
}
