/*
 * Drives the screen that edits a last-mile point's delivery areas against the test backend, logged
 * in as 13800000003. Each test first goes through open(), which waits until the one seeded area 义乌
 * is listed. The tests then add a region from a picker result and save, delete the one area
 * through its confirm dialog, or dial the hotline read from SPUtils. After the screen reports
 * success, they read the server's list again through the RetrofitHelper kept from setUp, so they
 * check the stored state and not only what is on screen.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.util.SPUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 完善配送区域 of a last-mile point: add areas and save, delete an area, call the hotline. */
@RunWith(RobolectricTestRunner.class)
public class FallAddActivityTest {

    /**
     * Client returned by the login; areas() uses it to read the server's list apart from the
     * activity.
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

    /**
     * Fetches every area of point 5003 in one page; a pagesize of 1000 keeps the count assertions
     * from being cut short by paging.
     */
    private List<CityChildContact> areas() {
        Map<String, String> form = new HashMap<>();
        form.put("net_id", "5003");
        form.put("pagesize", "1000");
        form.put("pageindex", "1");
        return http.regionList(form).toBlocking().first().getData();
    }

    private static FallAddActivity open() throws Exception {
        // The point is built from JSON with only the fields the screen is given here; its net_id
        // 5003 is the same one areas() queries.
        RouteBean point = new Gson().fromJson("{\"net_id\":\"5003\",\"logistics_seller_id\":\"2003\",\"door_photo_url\":\"\"}", RouteBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FallAddActivity.class).putExtra("routeBean", point);
        FallAddActivity screen = Robolectric.buildActivity(FallAddActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvArea);
        // The list fills asynchronously, so the test waits until exactly one row is bound before
        // reading its name.
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("义乌", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        return screen;
    }

    @Test
    public void addsAnAreaAndSaves() throws Exception {
        FallAddActivity screen = open();
        Contact picked = new Gson().fromJson("{\"data\":[{\"adcode\":\"330702\",\"point_name\":\"婺城区\"}]}", Contact.class);
        // Feeds the picker's result straight into onActivityResult, skipping the picker screen;
        // the Contact carries one region, 婺城区 with adcode 330702.
        screen.onActivityResult(606, Activity.RESULT_OK, new Intent().putExtra("contact", picked));
        screen.findViewById(R.id.tvSave).performClick();
        // Saving finishes the activity, so isFinishing marks the end of the save request.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("区域变更成功!", ShadowToast.getTextOfLatestToast());
        List<CityChildContact> areas = areas();
        // The seeded 义乌 plus the added one gives 2, with the new area listed second.
        assertEquals(2, areas.size());
        assertEquals("婺城区", areas.get(1).getPoint_name());
    }

    @Test
    public void deletesAnArea() throws Exception {
        FallAddActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvArea);
        list.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        // The dialog's title and message come back joined by a newline.
        assertEquals("提示\n要删除这个配送区域么?", ExtendSession.message(ExtendSession.dialog()));
        ExtendSession.confirm(ExtendSession.dialog());
        TestBackend.waitFor(() -> "区域删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Both the adapter and the server's list must be empty, so the delete is checked on both
        // sides.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, areas().size());
    }

    @Test
    public void callsTheHotline() throws Exception {
        // Stored before open() so the number is already there when the screen is created.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "agent_tel", "13800009999");
        FallAddActivity screen = open();
        screen.findViewById(R.id.tvCall).performClick();
        assertEquals("客服热线\n\n13800009999", ExtendSession.message(ExtendSession.dialog()));
        ExtendSession.confirm(ExtendSession.dialog());
        // Confirming starts an activity whose data is the tel: URI of the stored number.
        assertEquals("tel:13800009999", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
