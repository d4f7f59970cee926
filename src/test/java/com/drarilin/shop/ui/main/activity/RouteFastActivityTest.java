/*
 * Tests RouteFastActivity for waybill 8001, fetched from the backend through the app's
 * RetrofitHelper and passed whole in the intent. Destinations are picked by clicking a field,
 * taking the search intent it starts and returning a result built by
 * SearchDestinationActivityTest.picked, so no search screen runs. A successful save finishes the
 * screen with RESULT_OK and a RouteBean. The first test also opens the waybill's detail screen to
 * see the new route there. The 510 ms sleeps keep the save click past the 500 ms repeat guard
 * named in the comments.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.ui.mine.activity.SearchDestinationActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

/** 完善路线: the quick route of a waybill that has none, its end picked anew, then seen on the waybill. */
@RunWith(RobolectricTestRunner.class)
public class RouteFastActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void savesTheWaybillsRoute() throws Exception {
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        // The waybill is read synchronously, so the screen gets the backend's current copy.
        RouteWaybillBean waybill = http.listloDetail(new HashMap<>(Collections.singletonMap("deliver_id", "8001"))).toBlocking().first().getData();
        RouteFastActivity screen = Robolectric.buildActivity(RouteFastActivity.class,
                new Intent(app, RouteFastActivity.class).putExtra("waybillBean", waybill)).setup().get();
        ((EditText) screen.findViewById(R.id.et_address)).setText("建国路88号");
        // Saving with only an address filled is refused for the missing contact.
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tv_save));
        assertEquals("请输入联系人!", ShadowToast.getTextOfLatestToast());

        WaitDeliverActivityTest.click(screen.findViewById(R.id.view_4));
        Intent search = shadowOf(screen).getNextStartedActivity();
        // The picked city becomes the route's end, while the start comes from the waybill, as the
        // start name in the result shows.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, SearchDestinationActivityTest.picked(search, "上", "上海"));
        Thread.sleep(510); // past Utils.isFastrequest(500)
        ((EditText) screen.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) screen.findViewById(R.id.etPhone)).setText("13700000002");
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tv_save));
        // The screen finishes on success, and its result carries the route with its start and end
        // names.
        TestBackend.waitFor(() -> screen.isFinishing());
        assertEquals("线路添加成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        RouteBean route = (RouteBean) shadowOf(screen).getResultIntent().getSerializableExtra("RouteBean");
        assertEquals("义乌", route.getStart_point_name());
        assertEquals("上海", route.getEnd_point_name());

        // The detail screen for the same waybill must, once loaded, show the route as start and
        // end joined by a hyphen.
        DeliverDetailActivity detail = Robolectric.buildActivity(DeliverDetailActivity.class,
                new Intent(app, DeliverDetailActivity.class).putExtra("deliver_id", "8001")).setup().get();
        TestBackend.waitFor(() -> "义乌-上海".equals(((android.widget.TextView) detail.findViewById(R.id.tvRoute)).getText().toString()));
    }

    @Test
    public void transferBoxUncheckedAfterPickingTheWaybillsEndSavesADirectRoute() throws Exception {
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        RouteWaybillBean waybill = http.listloDetail(new HashMap<>(Collections.singletonMap("deliver_id", "8001"))).toBlocking().first().getData();
        RouteFastActivity screen = Robolectric.buildActivity(RouteFastActivity.class,
                new Intent(app, RouteFastActivity.class).putExtra("waybillBean", waybill)).setup().get();
        ((EditText) screen.findViewById(R.id.et_address)).setText("建国路88号");
        ((EditText) screen.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) screen.findViewById(R.id.etPhone)).setText("13700000002");
        // The end is first set to another city with the transfer box ticked and a transfer city
        // chosen. The end is then set back to the waybill's own and the box cleared, and the saved
        // route must carry is_extend_point 0.
        pick(screen, R.id.view_4, "上", "上海");
        ((CheckBox) screen.findViewById(R.id.cb_1)).setChecked(true);
        pick(screen, R.id.tvTransfer, "杭", "杭州");
        pick(screen, R.id.view_4, "北", "北京"); // the waybill's own end
        ((CheckBox) screen.findViewById(R.id.cb_1)).setChecked(false);
        Thread.sleep(510); // past Utils.isFastrequest(500)
        WaitDeliverActivityTest.click(screen.findViewById(R.id.tv_save));
        TestBackend.waitFor(() -> screen.isFinishing());
        assertEquals(0, ((RouteBean) shadowOf(screen).getResultIntent().getSerializableExtra("RouteBean")).getIs_extend_point());
    }

    /**
     * Clicks the field, takes the search intent it started and returns the chosen city to the
     * screen as if the search had finished.
     */
    private static void pick(RouteFastActivity screen, int field, String typed, String city) throws Exception {
        WaitDeliverActivityTest.click(screen.findViewById(field));
        Intent search = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, SearchDestinationActivityTest.picked(search, typed, city));
    }
}
