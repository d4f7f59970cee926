/*
 * Opens route 6001's finish screen and taps the end point's transfer button to reach the
 * transfer-city picker. It checks the empty-selection toast, then picks the first city of the
 * first province and saves. Reopening the finish screen afterwards shows the end row with 查看中转线路.
 * ends is called twice so the second call reloads the route from the backend.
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
import org.robolectric.shadows.ShadowToast;

/** Transfer cities saved for a route's end that has none (完善线路 中转线路). */
@RunWith(RobolectricTestRunner.class)
public class SelectTransferActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Opens a fresh finish screen for route 6001 and returns its point list once both points are
     * laid out.
     */
    private static RecyclerView ends() throws Exception {
        RouteFinishActivity finish = Robolectric.buildActivity(RouteFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteFinishActivity.class).putExtra("route_id", "6001")).setup().get();
        RecyclerView points = finish.findViewById(R.id.rvRoute);
        TestBackend.waitFor(() -> points.getChildCount() == 2);
        return points;
    }

    @Test
    public void savesATransferCity() throws Exception {
        RecyclerView points = ends();
        points.getChildAt(1).findViewById(R.id.tvLook).performClick();
        // The list's context is the finish activity, so that activity's shadow holds the intent
        // the tap started.
        Intent intent = shadowOf((android.app.Activity) points.getContext()).getNextStartedActivity();
        assertEquals(SelectTransferActivity.class.getName(), intent.getComponent().getClassName());

        SelectTransferActivity screen = Robolectric.buildActivity(SelectTransferActivity.class, intent).setup().get();
        NetScreens.click(screen.findViewById(R.id.tv_comfirm));
        // Confirm before any city is picked only shows a toast.
        assertEquals("请选择中转城市!", ShadowToast.getTextOfLatestToast());

        RecyclerView provinces = screen.findViewById(R.id.recycler1);
        RecyclerView cities = screen.findViewById(R.id.recycler2);
        TestBackend.waitFor(() -> provinces.getChildCount() > 0);
        // The city list fills only after a province is tapped, so the wait for cities comes after
        // the click.
        provinces.getChildAt(0).findViewById(R.id.layout_1).performClick();
        TestBackend.waitFor(() -> cities.getChildCount() > 0);
        cities.getChildAt(0).findViewById(R.id.cbCity).performClick();
        NetScreens.click(screen.findViewById(R.id.tv_comfirm));
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("添加中转城市成功!", ShadowToast.getTextOfLatestToast());

        RecyclerView again = ends();
        // The end row now shows the view-transfers label, which shows the saved transfer city was
        // stored for this route's end.
        assertEquals(true, NetScreens.row(again, 1).contains("查看中转线路|"));
    }
}
