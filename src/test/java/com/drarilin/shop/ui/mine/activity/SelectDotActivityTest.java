package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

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

/** Outlets to attach to a route's start that has none yet (完善线路 收货地址): one attached, one unbound. */
@RunWith(RobolectricTestRunner.class)
public class SelectDotActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /** What the start's 收货地址 button of route 6002 opens. */
    private static Intent startsPoints() throws Exception {
        RouteFinishActivity finish = Robolectric.buildActivity(RouteFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteFinishActivity.class).putExtra("route_id", "6002")).setup().get();
        RecyclerView points = finish.findViewById(R.id.rvRoute);
        TestBackend.waitFor(() -> points.getChildCount() == 2);
        points.getChildAt(0).findViewById(R.id.layout_Add).performClick();
        return shadowOf(finish).getNextStartedActivity();
    }

    @Test
    public void attachesAnOutletToTheRoutesStart() throws Exception {
        Intent intent = startsPoints();
        assertEquals(SelectDotActivity.class.getName(), intent.getComponent().getClassName());
        SelectDotActivity screen = Robolectric.buildActivity(SelectDotActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("浙江省金华市义乌市国际物流园A区12号|"));

        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_radio)).setChecked(true);
        NetScreens.pastFastRequest(1500);
        NetScreens.click(screen.findViewById(R.id.tvComfirm));
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("网点地址增加成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        assertEquals(RouteNetDotActivity.class.getName(), startsPoints().getComponent().getClassName());
    }

    @Test
    public void unbindsAnOutletFromTheList() throws Exception {
        SelectDotActivity screen = Robolectric.buildActivity(SelectDotActivity.class, startsPoints()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("提示\n确认解绑此网点么!", NetScreens.confirm());
        TestBackend.waitFor(() -> ShadowToast.showedToast("网点解绑成功!"));
        assertTrue(ShadowToast.showedToast("网点删除成功"));
    }
}
