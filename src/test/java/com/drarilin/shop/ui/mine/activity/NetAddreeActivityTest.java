/*
 * Covers the outlet list reached by intent with type 0: adding an outlet through the form on the
 * same screen, and deleting the only listed outlet until the empty layout shows. NetScreens logs
 * in and grants location and storage permissions before every test. The list helper builds a new
 * activity on each call and waits for rows, so calling it again after a change shows what the
 * backend now holds.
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
import com.drarilin.shop.moder.bean.RouteBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 我的网点 (NetAddree, reached by intent only, type 0): the company's outlets, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class NetAddreeActivityTest {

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
     * Each call builds a fresh activity, so polling it reloads the list from the backend; it
     * returns only once at least one row is laid out.
     */
    private static RecyclerView list(Intent intent) throws Exception {
        RecyclerView list = Robolectric.buildActivity(NetAddreeActivity.class, intent).setup().get().findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void addsAnOutletThatIsListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetAddreeActivity.class).putExtra("type", 0);
        // A RouteBean with blank card and door-photo fields goes in as the bean extra on a copy of
        // the intent, so the plain intent reused for reloading below stays without it.
        RouteBean cards = new Gson().fromJson("{\"bscard_f\":\"\",\"bscard_b\":\"\",\"door_photo_url\":\"\"}", RouteBean.class);
        NetAddreeActivity screen = (NetAddreeActivity) list(new Intent(intent).putExtra("bean", cards)).getContext();
        // Waiting past 1500 ms before a tap keeps it from being dropped as a fast repeat of the
        // previous click.
        NetScreens.pastFastRequest(1500);
        NetScreens.click(screen.findViewById(R.id.tvAddNot));
        ((TextView) screen.findViewById(R.id.tv_addr)).setText("浙江省金华市义乌市");
        ((EditText) screen.findViewById(R.id.et_address)).setText("稠城街道北门街1号");
        ((EditText) screen.findViewById(R.id.etPhone)).setText("13900000041");
        NetScreens.pastFastRequest(1500);
        NetScreens.click(screen.findViewById(R.id.tv_save));
        // Success is judged by a freshly built list showing two outlets, the existing one and the
        // one just saved.
        TestBackend.waitFor(() -> list(intent).getAdapter().getItemCount() == 2);
    }

    @Test
    public void listsAndDeletesOutlets() throws Exception {
        NetAddreeActivity screen = Robolectric.buildActivity(NetAddreeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetAddreeActivity.class).putExtra("type", 0)).setup().get();
        assertEquals("我的网点", ((TextView) screen.findViewById(R.id.tv_home_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's text is the assertion message, so a failure shows what the row held.
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("义乌市国际物流园A区12号"));

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Deleting waits on a confirmation dialog, and only pressing its positive button goes on
        // with the delete.
        assertEquals("提示\n\n确认删除此网点么!", NetScreens.confirm());
        // With the single outlet gone, the list switches to its empty layout.
        TestBackend.waitFor(() -> screen.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
    }
}
