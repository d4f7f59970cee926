/*
 * Checks the outlet list grouped by place: the place's name heads the screen, its one outlet is
 * listed, and deleting toasts, empties the list or, with two outlets, leaves the other. Each test
 * logs in through NetScreens; open builds the screen and waits until the refreshing label is gone,
 * so its list request has answered. One test first adds a second outlet through the app's
 * RetrofitHelper.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

/** 我的网点: the company's outlets of its first place, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class NetDotActivityTest {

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
     * Type 0 is the mode the other outlet screen uses too; callers get a screen whose load has
     * ended, not one still showing its refreshing label.
     */
    private static NetDotActivity open() throws Exception {
        NetDotActivity screen = Robolectric.buildActivity(NetDotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetDotActivity.class).putExtra("type", 0)).setup().get();
        TestBackend.waitFor(() -> !TestBackend.texts(screen).contains("正在刷新..."));
        return screen;
    }

    @Test
    public void listsTheZonesOutletsAndDeletesOne() throws Exception {
        NetDotActivity screen = open();
        // Before any delete, the header names the place that holds the outlet.
        assertEquals("浙江省金华市", ((TextView) screen.findViewById(R.id.tvCity)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("义乌市国际物流园A区12号"));

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("提示\n\n确认删除此网点么!", NetScreens.confirm());
        // showedToast looks at every toast shown, so the success message is found even if another
        // toast followed it.
        TestBackend.waitFor(() -> ShadowToast.showedToast("网点删除成功!"));

        // Reopening loads fresh data, and with that place's only outlet gone its name no longer
        // heads the screen.
        assertNotEquals("浙江省金华市", ((TextView) open().findViewById(R.id.tvCity)).getText().toString());
    }

    @Test
    public void deletingTheLastOutletShowsTheEmptyList() throws Exception {
        NetDotActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        NetScreens.confirm();
        TestBackend.waitFor(() -> screen.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletedOutletLeavesTheList() throws Exception {
        // A second outlet (isStart "1") with no door photo is added before the screen opens, so
        // the list starts with two rows.
        NetScreens.addPoint("1", "330782", "义乌北苑1号", "");
        RecyclerView list = open().findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        // The first row is deleted and the one left must be the outlet added above, so the first
        // row held the original outlet.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        NetScreens.confirm();
        // The adapter count is polled rather than laid-out children, so the removal is seen as
        // soon as the data changes.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("义乌北苑1号"));
    }
}
