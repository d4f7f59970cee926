/*
 * Exercises the outlet picker that the route-finishing screen opens: attaching an outlet to route
 * 6002's start, the single outlet of a new three-city route's end, unbinding, and a tick that
 * follows its outlet after a delete. points() builds RouteFinishActivity for a route and taps a
 * row's add button to learn which screen it opens. Each test starts the backend and logs in
 * through NetScreens.login.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Outlets to attach to a route's start that has none yet (完善线路 收货地址): one attached, one unbound. */
@RunWith(RobolectricTestRunner.class)
public class SelectDotActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /** What the address button of the route's point in that row opens. */
    private static Intent points(String route, int row) throws Exception {
        RouteFinishActivity finish = Robolectric.buildActivity(RouteFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteFinishActivity.class).putExtra("route_id", route)).setup().get();
        RecyclerView points = finish.findViewById(R.id.rvRoute);
        // Only rows laid out as child views can be tapped, so the wait is on the child count
        // rather than on the adapter.
        TestBackend.waitFor(() -> points.getChildCount() > row);
        points.getChildAt(row).findViewById(R.id.layout_Add).performClick();
        // The intent is returned rather than followed, so a caller can check its class or build
        // the screen from it.
        return shadowOf(finish).getNextStartedActivity();
    }

    @Test
    public void attachesAnOutletToTheRoutesStart() throws Exception {
        Intent intent = points("6002", 0);
        assertEquals(SelectDotActivity.class.getName(), intent.getComponent().getClassName());
        SelectDotActivity screen = Robolectric.buildActivity(SelectDotActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // Route 6002's start has exactly one outlet to choose from.
        assertEquals(1, list.getAdapter().getItemCount());
        // The row shows the area and the detailed address joined with nothing between them.
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("浙江省金华市义乌市国际物流园A区12号|"));

        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_radio)).setChecked(true);
        // Waits so the confirm tap is not dropped as a repeated request.
        NetScreens.pastFastRequest(1500);
        NetScreens.click(screen.findViewById(R.id.tvComfirm));
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("网点地址增加成功!", ShadowToast.getTextOfLatestToast());
        // The picker hands RESULT_OK back to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Once the start has an outlet, the same add button opens RouteNetDotActivity instead of
        // the picker.
        assertEquals(RouteNetDotActivity.class.getName(), points("6002", 0).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h2000dp") // both points on screen
    public void theEndOfAThreeCityRouteTakesOneUnloadingPoint() throws Exception {
        Map<String, String> form = new HashMap<>();
        // Three points, start, through and end, so the end is row 2 of the finishing screen.
        form.put("point_list", "[{\"point_name\":\"义乌\",\"address_id\":\"330782\",\"point_type\":\"start\"},"
                + "{\"point_name\":\"杭州\",\"address_id\":\"330100\",\"point_type\":\"through\"},"
                + "{\"point_name\":\"北京\",\"address_id\":\"110100\",\"point_type\":\"end\"}]");
        String route = App.getAppComponent().retrofitHelper().addRoutes(form).toBlocking().first().getData().getRoute_id();
        // Two Beijing outlets are added for the end to choose between.
        NetScreens.addPoint("0", "110101", "北京东城物流港1号", "");
        NetScreens.addPoint("0", "110105", "北京朝阳物流港2号", "");
        SelectDotActivity screen = Robolectric.buildActivity(SelectDotActivity.class, points(route, 2)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        // Both rows are ticked in turn, the first row first.
        for (int i = 0; i < 2; i++) {
            NetScreens.click(list.getChildAt(i).findViewById(R.id.cb_radio));
        }
        NetScreens.pastFastRequest(1500);
        NetScreens.click(screen.findViewById(R.id.tvComfirm));
        TestBackend.waitFor(screen::isFinishing);

        // RouteNetDotActivity, opened with the same intent, lists the outlets bound to that point.
        RouteNetDotActivity loads = Robolectric.buildActivity(RouteNetDotActivity.class, points(route, 2)).setup().get();
        RecyclerView bound = loads.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> bound.getChildCount() > 0);
        // The end takes a single outlet, so after both ticks only the later one, the second row,
        // is bound.
        assertEquals(1, bound.getAdapter().getItemCount());
        assertTrue(NetScreens.row(bound, 0), NetScreens.row(bound, 0).contains("北京朝阳物流港2号"));
    }

    @Test
    public void unbindsAnOutletFromTheList() throws Exception {
        SelectDotActivity screen = Robolectric.buildActivity(SelectDotActivity.class, points("6002", 0)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // Tapping delete asks for confirmation first, and NetScreens.confirm returns the dialog's
        // title and message.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("提示\n确认解绑此网点么!", NetScreens.confirm());
        // Unbinding shows two toasts; showedToast looks at every toast shown, not only the latest.
        TestBackend.waitFor(() -> ShadowToast.showedToast("网点解绑成功!"));
        assertTrue(ShadowToast.showedToast("网点删除成功"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // both outlets on screen
    public void aTickStaysWithItsOutletWhenAnEarlierOneIsDeleted() throws Exception {
        // A second outlet is added, so route 6002's start lists two.
        NetScreens.addPoint("1", "330782", "义乌北苑1号", "");
        SelectDotActivity screen = Robolectric.buildActivity(SelectDotActivity.class, points("6002", 0)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        // The second row is ticked before the first one is deleted.
        NetScreens.click(list.getChildAt(1).findViewById(R.id.cb_radio));
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        NetScreens.confirm();
        // Both counts must be 1, so the remaining outlet has been rebound into the first row.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("义乌北苑1号"));
        // The adapter keeps ticks by point id, not by position, so the tick moves with the outlet
        // from row 1 to row 0.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_radio)).isChecked());
    }
}
