/*
 * Opens the finish screen for route 6001 and taps its first point's address button to reach the
 * screen of outlets bound to that point. It checks the single bound outlet, then deletes it
 * through the confirm dialog. Deletion counts as done once the adapter is empty and the success
 * toast has been shown.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowToast;

/** The points bound to a route's start (完善线路 收货地址), one unbound. */
@RunWith(RobolectricTestRunner.class)
public class RouteNetDotActivityTest {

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
    public void listsAndDeletesTheStartsPoints() throws Exception {
        RouteFinishActivity finish = Robolectric.buildActivity(RouteFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteFinishActivity.class).putExtra("route_id", "6001")).setup().get();
        RecyclerView points = finish.findViewById(R.id.rvRoute);
        // Both points must be laid out before getChildAt(0) can reach the first row's button.
        TestBackend.waitFor(() -> points.getChildCount() == 2);
        points.getChildAt(0).findViewById(R.id.layout_Add).performClick();
        Intent intent = shadowOf(finish).getNextStartedActivity();
        assertEquals(RouteNetDotActivity.class.getName(), intent.getComponent().getClassName());

        RouteNetDotActivity screen = Robolectric.buildActivity(RouteNetDotActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // The count comes from the adapter rather than from the laid-out children, so it covers
        // every loaded item.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).startsWith("义乌|浙江省金华市义乌市国际物流园A区12号|"));

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Delete asks first. confirm returns the dialog's title and message, and the wait below
        // only passes once the deletion request has completed and the list is empty.
        assertEquals("提示\n\n确认删除此网点么!", NetScreens.confirm());
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // showedToast matches any toast shown during the test, not only the latest, so other
        // toasts after it don't matter.
        assertTrue(ShadowToast.showedToast("(义乌)收货地址地址删除成功!"));
    }
}
