/*
 * Opens the company route list (type 1) and taps the price view in its second row to get the
 * intent for a route's child lines. It checks the route id that intent carries, then opens the
 * child-list screen from it and checks the two lines it shows, in order. Login and a fresh backend
 * come first.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lines a company route is made of, opened from its row in 公司线路. */
@RunWith(RobolectricTestRunner.class)
public class RouteChildListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsTheLinesOfARoute() throws Exception {
        MineRouteActivity routes = Robolectric.buildActivity(MineRouteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineRouteActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView rows = routes.findViewById(R.id.rvNotice);
        // Waits for more than one row because the tap below goes to index 1.
        TestBackend.waitFor(() -> rows.getChildCount() > 1);
        // The tap goes to tvPrice inside the row, and it starts the child-list screen with
        // route_id 6002 for this row.
        rows.getChildAt(1).findViewById(R.id.tvPrice).performClick();
        Intent intent = shadowOf(routes).getNextStartedActivity();
        assertEquals("6002", intent.getStringExtra("route_id"));

        RouteChildListActivity screen = Robolectric.buildActivity(RouteChildListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvRoute);
        // Exactly two lines are expected; their full texts are compared, so both order and content
        // must match what the backend serves.
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("义乌→杭州|", NetScreens.row(list, 0));
        assertEquals("义乌→杭州→上城区|", NetScreens.row(list, 1));
    }
}
