/*
 * Drives the unloading-point screen against the test backend after logging in. Each test opens the
 * screen with the extras it needs, waits until the list has rows, then types, clicks and checks
 * the rows, toasts and dialog text that come back. The search test narrows the list by a typed
 * keyword. The longer test adds a point through address recognition and then deletes the first
 * row, so its assertions depend on the order in which rows come back.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

/** 卸货网点 (我的卸货地址): the company's unloading points, one added from a recognised address, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsDotActivityTest {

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
     * Opens the screen with is_start "0" and type 0, and returns only once the RecyclerView has
     * laid out at least one child, so callers can read rows without waiting for the first load
     * themselves.
     */
    private static LogisticsDotActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDotActivity.class)
                .putExtra("is_start", "0").putExtra("type", 0);
        LogisticsDotActivity screen = Robolectric.buildActivity(LogisticsDotActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rvAddress)).getChildCount() > 0);
        return screen;
    }

    @Test
    public void searchIconListsThePointsOfTheTypedText() throws Exception {
        LogisticsDotActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        ((EditText) screen.findViewById(R.id.etSearch_key)).setText("转塘");
        NetScreens.click(screen.findViewById(R.id.ivSearch));
        // The adapter count, not the laid-out children, shows when the filtered result has
        // arrived; the keyword must leave exactly one point.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("转塘物流中心8号库"));
    }

    @Test
    public void listsAddsAndDeletesUnloadingPoints() throws Exception {
        LogisticsDotActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        // The backend starts with two points, and the 十八里店 one comes first with its phone
        // 13900000011.
        assertEquals(2, list.getAdapter().getItemCount());
        String row = NetScreens.row(list, 0);
        assertTrue(row, row.contains("北京市北京城区朝阳区十八里店物流港C区5号|") && row.contains("13900000011"));

        NetScreens.pastFastRequest(1500);
        NetScreens.click(screen.findViewById(R.id.id_tv_right));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutLoad).getVisibility());
        ((EditText) screen.findViewById(R.id.et_address)).setText("北京市朝阳区王四营物流园3号");
        NetScreens.click(screen.findViewById(R.id.layoutLoad).findViewById(R.id.tvDistinguish)); // not the photo pager's
        TextView region = screen.findViewById(R.id.tv_addr);
        // Recognition splits the typed address: 北京市朝阳区王四营物流园3号 becomes the region 北京市北京城区朝阳区 in
        // tv_addr, and only 王四营物流园3号 stays in et_address.
        TestBackend.waitFor(() -> "北京市北京城区朝阳区".contentEquals(region.getText()));
        assertEquals("王四营物流园3号", ((EditText) screen.findViewById(R.id.et_address)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_name)).setText("孙七");
        ((EditText) screen.findViewById(R.id.etPhone)).setText("13900000031");
        NetScreens.pastFastRequest(1000);
        NetScreens.click(screen.findViewById(R.id.tv_save));
        // Saving gives a third point; the toast and the hidden layoutLoad show that the form has
        // closed.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("网点添加成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutLoad).getVisibility());

        // With three rows, deleting row 0 must leave the 转塘 point first, which holds only if the
        // point just added was not placed at the top.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The expected text is the title 提示 and the message separated by a blank line.
        assertEquals("提示\n\n确认删除此网点么!", NetScreens.confirm());
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(NetScreens.row(list, 0).contains("浙江省杭州市西湖区转塘物流中心8号库|"));
    }
}
