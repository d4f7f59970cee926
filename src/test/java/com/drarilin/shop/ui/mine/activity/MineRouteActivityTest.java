/*
 * Checks the route list in two modes: type 1 lists the company's routes, and the intent from
 * LogisticsComActivityTest.outletCard lists one outlet's routes. open returns once rows are drawn
 * or the empty layout is visible, so it also works when there are no routes. Company rows can be
 * switched off and deleted, and a deletion must still hold after reopening. The outlet's single
 * route can be unbound, after which the empty layout offers the hotline.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 公司线路 / 网点线路: the company's routes, switched off, deleted; an outlet's routes, unbound; the hotline when there is none. */
@RunWith(RobolectricTestRunner.class)
public class MineRouteActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    private static MineRouteActivity open(Intent intent) throws Exception {
        MineRouteActivity screen = Robolectric.buildActivity(MineRouteActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        View empty = screen.findViewById(R.id.layoutEmpty);
        TestBackend.waitFor(() -> list.getChildCount() > 0 || empty.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static Intent company() {
        return new Intent(RuntimeEnvironment.getApplication(), MineRouteActivity.class).putExtra("type", 1);
    }

    @Test
    public void listsSwitchesOffAndDeletesCompanyRoutes() throws Exception {
        MineRouteActivity screen = open(company());
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        assertEquals("公司线路", TestBackend.texts(screen).get(0));
        assertEquals(3, list.getAdapter().getItemCount());
        // The pattern needs the route name, the 1个卸货点 count and the 停用 label as |-separated parts
        // of the first row.
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).matches("义乌-北京\\|.*1个卸货点\\|停用\\|"));
        assertTrue(NetScreens.row(list, 1), NetScreens.row(list, 1).contains("上城区"));

        NetScreens.pastFastRequest(1500);
        // Switching off a route flips its label from 停用 to 启用 once the dialog is confirmed.
        list.getChildAt(0).findViewById(R.id.layoutStop).performClick();
        assertEquals("提示\n确认停用此线路么!", NetScreens.confirm());
        TestBackend.waitFor(() -> NetScreens.row(list, 0).contains("启用"));

        // Deleting the first of three routes leaves 义乌-杭州 first.
        list.getChildAt(0).findViewById(R.id.layoutDelete).performClick();
        assertEquals("提示\n确认删除此线路么!", NetScreens.confirm());
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(NetScreens.row(list, 0).startsWith("义乌-杭州|"));

        // Reopening loads from the backend again, so the deletion must have been stored there and
        // not only removed from the adapter.
        RecyclerView again = open(company()).findViewById(R.id.rvNotice);
        assertEquals(2, again.getAdapter().getItemCount());
        assertTrue(NetScreens.row(again, 1).startsWith("义乌-广东省|"));
    }

    @Test
    public void unbindsAnOutletFromItsRouteThenOffersTheHotline() throws Exception {
        // outletCard gives the intent that the outlet card's layouTrans entry starts.
        Intent intent = LogisticsComActivityTest.outletCard(R.id.layouTrans);
        MineRouteActivity screen = open(intent);
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        assertEquals("网点线路", TestBackend.texts(screen).get(0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(NetScreens.row(list, 0).startsWith("义乌-北京|"));

        NetScreens.pastFastRequest(1500);
        // For an outlet the same layoutStop button unbinds the route instead of switching it off.
        list.getChildAt(0).findViewById(R.id.layoutStop).performClick();
        assertEquals("提示\n确认解除绑定么!", NetScreens.confirm());
        TestBackend.waitFor(() -> "线路解绑成功!".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the toast shows, the adapter is already empty.
        assertEquals(0, list.getAdapter().getItemCount());

        // Opening again with the same intent shows layoutEmpty, which open also accepts as loaded.
        MineRouteActivity none = open(intent);
        assertEquals(View.VISIBLE, none.findViewById(R.id.layoutEmpty).getVisibility());
        NetScreens.click(none.findViewById(R.id.layoutEmpty));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The hotline dialog shows the agent_tel value stored in SPUtils.
        assertEquals("客服热线\n\n" + SPUtils.getString(none, "agent_tel"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
