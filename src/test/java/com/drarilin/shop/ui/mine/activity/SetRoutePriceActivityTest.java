/*
 * Fetches the first node of route 6001 from the backend and hands it to the price screen as the
 * "bean" extra. The screen must then list two transport types. The test fills the fee, weight,
 * simple and time fields, selects the second type and confirms. It passes when the screen finishes
 * with the success toast.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.RouteBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** 设置/编辑运费价格 of a route (reached by intent only): transport types, then the price saved. */
@RunWith(RobolectricTestRunner.class)
public class SetRoutePriceActivityTest {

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
    public void savesAPriceForAChosenTransport() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("route_id", "6001");
        // getData().get(0) takes the first node the backend returns for route 6001, which the
        // trailing note names as the 义乌-北京 leg.
        RouteBean route = App.getAppComponent().retrofitHelper().routenodes(form).toBlocking().first().getData().get(0); // 义乌-北京
        SetRoutePriceActivity screen = Robolectric.buildActivity(SetRoutePriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetRoutePriceActivity.class).putExtra("bean", route)).setup().get();
        RecyclerView types = screen.findViewById(R.id.rvTransfer);
        // The transport types arrive asynchronously, so the test polls until both rows are
        // attached before reading them.
        TestBackend.waitFor(() -> types.getChildCount() == 2);
        // Both expected strings are in NetScreens.row's output format, with the trailing bar.
        assertEquals("整车|", NetScreens.row(types, 0));
        assertEquals("零担|", NetScreens.row(types, 1));

        ((EditText) screen.findViewById(R.id.etKgFee)).setText("120");
        ((EditText) screen.findViewById(R.id.etWeight)).setText("60");
        ((EditText) screen.findViewById(R.id.etSimple)).setText("30");
        ((EditText) screen.findViewById(R.id.etTime)).setText("3");
        // Selects the second type, 零担, through the layoutSelect view inside its row.
        types.getChildAt(1).findViewById(R.id.layoutSelect).performClick();
        // Lets at least 1500 ms pass after the selection click before the confirm click.
        NetScreens.pastFastRequest(1500);
        NetScreens.click(screen.findViewById(R.id.tvConfirm));
        // Success ends with the screen finishing, so the toast is read only after that.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("运费价格设置成功", ShadowToast.getTextOfLatestToast());
    }
}
