/*
 * Lists the company's points that have free pickup and turns one point's service off and on again.
 * Stopping needs a confirmation in a dialog; starting again is a single tap. After each server
 * reply the status label switches between 停止服务 and 开启服务, and the test waits for that text instead
 * of a fixed delay.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的包提货服务: the company's points with free pickup, stopped and started again. */
@RunWith(RobolectricTestRunner.class)
public class FreePickListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ExtendSession.login("13800000003");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    @Test
    public void listsStopsAndResumesThePickup() throws Exception {
        FreePickListActivity screen = Robolectric.buildActivity(FreePickListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertTrue(TestBackend.texts(screen).containsAll(java.util.Arrays.asList("义乌", "浙江省金华市义乌市稠城街道城北路88号", "提货价格：3元/件")));
        TextView status = list.getChildAt(0).findViewById(R.id.tvStatus);
        // The label names the action on offer, so a running service reads 停止服务.
        assertEquals("停止服务", status.getText().toString());

        status.performClick();
        assertEquals("提示\n\n停止服务会导致网点订单数量减少!", ExtendSession.message(ExtendSession.dialog()));
        ExtendSession.confirm(ExtendSession.dialog());
        // The row is looked up again on every check because the list may rebind it after the
        // reply.
        TestBackend.waitFor(() -> "开启服务".equals(((TextView) list.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString()));
        assertTrue(ShadowToast.showedToast("服务停止成功!"));

        // Resuming is confirmed by the label and toast alone; no dialog is answered here.
        list.getChildAt(0).findViewById(R.id.tvStatus).performClick();
        TestBackend.waitFor(() -> "停止服务".equals(((TextView) list.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString()));
        assertTrue(ShadowToast.showedToast("服务开启成功!"));
    }
}
