/*
 * Follows an outlet's route to its unloading stations screen. The test opens MineRouteActivity
 * with the intent LogisticsComActivityTest.outletCard builds, taps the bind button on the first
 * route row, and checks that the started intent carries route 6001. That same intent then opens
 * BindEndNetActivity, whose list must show exactly two stations, in order.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 绑定卸货地址 of an outlet's route (网点线路 row): the route's stations. */
@RunWith(RobolectricTestRunner.class)
public class BindEndNetActivityTest {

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
    public void showsTheRoutesStations() throws Exception {
        MineRouteActivity mine = Robolectric.buildActivity(MineRouteActivity.class,
                LogisticsComActivityTest.outletCard(R.id.layouTrans)).setup().get();
        RecyclerView routes = mine.findViewById(R.id.rvNotice);
        TestBackend.waitFor(() -> routes.getChildCount() > 0);
        routes.getChildAt(0).findViewById(R.id.layoutBind).performClick();
        // The intent recorded by the click is reused below, so the second screen is opened with
        // exactly the extras the app passed.
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals("6001", intent.getStringExtra("route_id"));

        BindEndNetActivity screen = Robolectric.buildActivity(BindEndNetActivity.class, intent).setup().get();
        assertEquals("绑定卸货地址", ((TextView) screen.findViewById(R.id.tv_home_title)).getText().toString());
        RecyclerView stations = screen.findViewById(R.id.rvRoute);
        // Waiting for exactly two children also shows that the list holds no extra station.
        TestBackend.waitFor(() -> stations.getChildCount() == 2);
        assertTrue(NetScreens.row(stations, 0), NetScreens.row(stations, 0).startsWith("义乌|"));
        assertTrue(NetScreens.row(stations, 1), NetScreens.row(stations, 1).startsWith("北京|"));
    }
}
