/*
 * Builds a route on the add-route screen by picking its two cities through the destination search.
 * It then opens the route-finishing screen the add starts and the company route list, checking the
 * stored points and the route count. pick turns one city choice into an activity result: it takes
 * the search intent the row starts, runs that search screen through
 * SearchDestinationActivityTest.picked, and feeds the returned intent back to the route screen.
 * Each test starts the backend and logs in first.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 添加线路 and 完善线路: a new route from two picked cities, then its points. */
@RunWith(RobolectricTestRunner.class)
public class RouteAddActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /** Taps the route point's row and picks the city in the destination search it opens. */
    private static void pick(RouteAddActivity screen, int position, String typed, String city) throws Exception {
        // Rows are reached by child index, so position must be a row that is currently laid out.
        RecyclerView points = screen.findViewById(R.id.rvRoute);
        points.getChildAt(position).findViewById(R.id.layoutSelect).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchDestinationActivity.class.getName(), search.getComponent().getClassName());
        // Delivers the picked city as if the search screen had returned RESULT_OK. Idling the main
        // looper afterwards lets the screen apply it before the next tap.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, SearchDestinationActivityTest.picked(search, typed, city));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsARouteAndShowsItsPoints() throws Exception {
        RouteAddActivity screen = Robolectric.buildActivity(RouteAddActivity.class).setup().get();
        // With no start city chosen, confirm only shows a toast, which proves validation runs
        // before any request.
        NetScreens.click(screen.findViewById(R.id.tv_comfirm));
        assertEquals("请输入路线起点城市!", ShadowToast.getTextOfLatestToast());

        pick(screen, 0, "杭", "杭州");
        pick(screen, 1, "北", "北京");
        NetScreens.click(screen.findViewById(R.id.tv_comfirm));
        // Adding is asynchronous. Once the screen is finishing, the success toast has been shown
        // and the follow-on intent to RouteFinishActivity has been queued.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("添加线路成功!", ShadowToast.getTextOfLatestToast());
        Intent finish = shadowOf(screen).getNextStartedActivity();
        assertEquals(RouteFinishActivity.class.getName(), finish.getComponent().getClassName());

        RouteFinishActivity points = Robolectric.buildActivity(RouteFinishActivity.class, finish).setup().get();
        RecyclerView list = points.findViewById(R.id.rvRoute);
        // One row per picked city, in pick order. The checks use contains because each row's text
        // has the city followed by "|" and then more text.
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("杭州|"));
        assertTrue(NetScreens.row(list, 1), NetScreens.row(list, 1).contains("北京|"));

        // The company route list is opened with type 1. Its size is read from the adapter only
        // after the first row appears, since the list loads asynchronously.
        RecyclerView routes = Robolectric.buildActivity(MineRouteActivity.class,
                new Intent().putExtra("type", 1)).setup().get().findViewById(R.id.rvNotice);
        TestBackend.waitFor(() -> routes.getChildCount() > 0);
        assertEquals(4, routes.getAdapter().getItemCount());
    }
}
