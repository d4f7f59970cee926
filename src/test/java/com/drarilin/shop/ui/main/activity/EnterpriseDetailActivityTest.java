/*
 * Opens a company page for seller 2001 as a logged-in user and waits for three route rows. It
 * checks the first route's start and end, then taps its look button. It checks that a popup
 * listing the route's two points appears, reading their addresses from the screen's infoList.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.NameAuthenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A company's routes (opened by intent), and the points a route leaves from and goes to. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsRoutesAndTheirPoints() throws Exception {
        NameAuthenBean seller = new NameAuthenBean();
        seller.setSeller_id("2001");
        seller.setSeller_name("义乌顺达物流有限公司");
        EnterpriseDetailActivity screen = Robolectric.buildActivity(EnterpriseDetailActivity.class,
                new Intent(app, EnterpriseDetailActivity.class).putExtra("seller", seller)).setup().get();
        RecyclerView routes = screen.findViewById(R.id.rvEnterprise);
        // Each child of rvEnterprise is one route, and the seller extra selects which company's
        // routes are loaded.
        TestBackend.waitFor(() -> routes.getChildCount() == 3);
        assertEquals("义乌", ((TextView) routes.getChildAt(0).findViewById(R.id.tvStart)).getText().toString());
        assertEquals("北京", ((TextView) routes.getChildAt(0).findViewById(R.id.tvEndAddress)).getText().toString());

        routes.getChildAt(0).findViewById(R.id.tvLook).performClick();
        // The popup is filled from a reply, so the test waits until it exists and is showing.
        TestBackend.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow points = shadowOf(app).getLatestPopupWindow();
        RecyclerView dots = points.getContentView().findViewById(R.id.rvDot);
        // Counted through the adapter rather than laid-out children, so it does not depend on the
        // popup's layout.
        assertEquals(2, dots.getAdapter().getItemCount());
        // infoList is read directly on the activity: entry 0 is the route's start point and entry
        // 1 its end point.
        assertEquals("义乌市国际物流园A区12号", screen.infoList.get(0).getDetailed_address());
        assertEquals("北京市朝阳区十八里店物流港", screen.infoList.get(1).getDetailed_address());
    }
}
