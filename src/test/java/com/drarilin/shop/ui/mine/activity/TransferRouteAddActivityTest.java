/*
 * Goes from the completion screen of route 6002 to the transfer-point list by reusing the intent
 * that RouteFinishActivity started. It deletes the only point through the confirm dialog and waits
 * for the list to empty. A second test builds the list directly for through_id 60029, confirms a
 * delete, and destroys the screen before the reply is handled. That late reply must settle without
 * a crash.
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 添加中转线路: the transfer cities of a route's end, opened from 完善线路; one deleted. */
@RunWith(RobolectricTestRunner.class)
public class TransferRouteAddActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Logs in through NetScreens before any screen sends route requests.
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsAndDeletesTheTransferCitiesOfARoutesEnd() throws Exception {
        RouteFinishActivity finish = Robolectric.buildActivity(RouteFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteFinishActivity.class).putExtra("route_id", "6002")).setup().get();
        RecyclerView points = finish.findViewById(R.id.rvRoute);
        // Route 6002 has two points, and only the second offers 查看中转线路.
        TestBackend.waitFor(() -> points.getChildCount() == 2);
        assertEquals(true, NetScreens.row(points, 1).contains("查看中转线路|"));
        points.getChildAt(1).findViewById(R.id.tvLook).performClick();
        Intent intent = shadowOf(finish).getNextStartedActivity();
        assertEquals(TransferRouteAddActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the started intent keeps the extras RouteFinishActivity put in it, so the
        // list belongs to that point.
        TransferRouteAddActivity screen = Robolectric.buildActivity(TransferRouteAddActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvRoute);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // getItemCount checks that the adapter holds exactly one item, not only that one row view
        // is attached.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("上城区|", NetScreens.row(list, 0));

        list.getChildAt(0).findViewById(R.id.layoutSelect).performClick();
        // The compared string is what NetScreens.confirm returns for the delete dialog: its title,
        // a newline, then its message.
        assertEquals("提示\n确认删除此中转点么!", NetScreens.confirm());
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("中转点删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeleteAnsweredAfterTheScreenClosedIsDropped() throws Exception {
        ActivityController<TransferRouteAddActivity> screen = Robolectric.buildActivity(TransferRouteAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferRouteAddActivity.class).putExtra("through_id", "60029")).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvRoute);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.layoutSelect).performClick();
        NetScreens.confirm();
        // Pause, stop and destroy run right after the confirm, so the delete's reply arrives at a
        // destroyed activity.
        screen.pause().stop().destroy();
        // Lets the pending reply be delivered. The test passes if nothing is thrown.
        TestBackend.settleWithoutCrash();
    }
}
