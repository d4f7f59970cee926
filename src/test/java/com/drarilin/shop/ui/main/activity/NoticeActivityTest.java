/*
 * Opens NoticeActivity for one point, built from JSON and passed with its display name, while
 * logged in as a different account from the other tests. It checks that the single notice from the
 * backend is listed and can be deleted. Deleting a running notice goes through a confirmation
 * dialog; after confirming, the empty-state view must appear and a success toast must be shown.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.RouteBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 已发布的公告 of a point: the list, and a running notice deleted. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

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
    public void listsAndDeletesNotices() throws Exception {
        RouteBean point = new Gson().fromJson("{\"address_id\":\"5003\",\"logistics_seller_id\":\"2003\",\"point_name\":\"义乌\"}", RouteBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class)
                .putExtra("netBean", point).putExtra("pointName", "义乌");
        NoticeActivity screen = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        // The list fills only after the backend reply, so the test waits for exactly one row
        // before reading any texts.
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertTrue(TestBackend.texts(screen).toString(), TestBackend.texts(screen).containsAll(java.util.Arrays.asList(
                "义乌网点已发布的公告", "春节放假，正月初八恢复派送")));

        list.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        // The dialog's text is compared as one string: the title, a blank line, then the message.
        assertEquals("提示\n\n公告正在进行中您确认删除此公告么!", ExtendSession.message(ExtendSession.dialog()));
        ExtendSession.confirm(ExtendSession.dialog());
        // tvData becoming visible marks the list as empty after the delete.
        TestBackend.waitFor(() -> screen.findViewById(R.id.tvData).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("公告删除成功!"));
    }
}
