/*
 * Takes an outlet's route through unbind, rebind and unbind again. Each change is checked on
 * BindRouteActivity's list and on a freshly built MineRouteActivity, which lists the routes bound
 * to the outlet. BindRouteActivity is opened with the intent started by MineRouteActivity's
 * right-hand title button, and the first row's button text flips with each change.
 * NetScreens.pastFastRequest runs before every tap that sends a request.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的线路 of an outlet (网点线路 +绑定线路): the company's routes, unbound from the outlet and bound again. */
@RunWith(RobolectricTestRunner.class)
public class BindRouteActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    private static RecyclerView routes(MineRouteActivity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        View empty = screen.findViewById(R.id.layoutEmpty);
        // The wait ends on either visible rows or the visible empty layout, so one helper serves
        // both the bound and the unbound case.
        TestBackend.waitFor(() -> list.getChildCount() > 0 || empty.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void unbindsAndBindsTheOutletsRoute() throws Exception {
        Intent outletRoutes = LogisticsComActivityTest.outletCard(R.id.layouTrans);
        MineRouteActivity mine = Robolectric.buildActivity(MineRouteActivity.class, outletRoutes).setup().get();
        routes(mine);
        NetScreens.pastFastRequest(1500);
        NetScreens.click(mine.findViewById(R.id.id_tv_right));
        BindRouteActivity screen = Robolectric.buildActivity(BindRouteActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        // A row reads as its texts joined by '|', so the trailing button text shows whether the
        // route is currently bound.
        assertEquals("义乌-北京|义乌→北京|解除绑定|", NetScreens.row(list, 0));

        NetScreens.pastFastRequest(500);
        list.getChildAt(0).findViewById(R.id.tvBind).performClick();
        // Unbinding asks for confirmation first; confirm returns the dialog's title and message
        // joined by a newline.
        assertEquals("提示\n确认解除绑定么!", NetScreens.confirm());
        TestBackend.waitFor(() -> NetScreens.row(list, 0).endsWith("|绑定|"));
        assertEquals("线路解绑成功!", ShadowToast.getTextOfLatestToast());
        // A newly built screen reloads from the backend, so its empty layout shows that the unbind
        // was stored and not only displayed.
        MineRouteActivity none = Robolectric.buildActivity(MineRouteActivity.class, outletRoutes).setup().get();
        routes(none);
        assertEquals(View.VISIBLE, none.findViewById(R.id.layoutEmpty).getVisibility());

        NetScreens.pastFastRequest(500);
        list.getChildAt(0).findViewById(R.id.tvBind).performClick();
        TestBackend.waitFor(() -> list.getChildCount() > 0 && NetScreens.row(list, 0).endsWith("|解除绑定|"));
        assertEquals("线路绑定成功!", ShadowToast.getTextOfLatestToast());

        RecyclerView bound = routes(Robolectric.buildActivity(MineRouteActivity.class, outletRoutes).setup().get());
        assertEquals(1, bound.getAdapter().getItemCount());
        // Only the first six characters are compared: the route name and its separator.
        assertEquals("义乌-北京|", NetScreens.row(bound, 0).substring(0, 6));

        // the new binding is the one the next unbind removes
        NetScreens.pastFastRequest(500);
        list.getChildAt(0).findViewById(R.id.tvBind).performClick();
        NetScreens.confirm();
        TestBackend.waitFor(() -> NetScreens.row(list, 0).endsWith("|绑定|"));
        MineRouteActivity unbound = Robolectric.buildActivity(MineRouteActivity.class, outletRoutes).setup().get();
        routes(unbound);
        assertEquals(View.VISIBLE, unbound.findViewById(R.id.layoutEmpty).getVisibility());
    }
}
