/*
 * Checks the bid list opened with type 1 for the manager 13800000001, after company 2001 is given
 * a balance of 5. ExtendSession supplies the login and, in the tests, the current dialog, its
 * message and its confirmation; finish runs in teardown before the backend stops. The tests cover
 * listing bids with their rank, bidding again through the popup including its lower limit,
 * pausing, resuming and deleting, and the hotline behind the empty layout.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** 我的竞价: the company's bids, a new bid amount, pausing and deleting a bid. */
@RunWith(RobolectricTestRunner.class)
public class MineExtendsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start().addMoney("2001", "5"); // the balance a new bid amount needs
        ExtendSession.login("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    /**
     * Opens with type 1 and returns once rvFree has laid out a row.
     */
    private static MineExtendsActivity open() throws Exception {
        MineExtendsActivity screen = Robolectric.buildActivity(MineExtendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineExtendsActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFree);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        return screen;
    }

    /**
     * Reads the text of one view in a laid-out row, so row must be below getChildCount.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsAndReBids() throws Exception {
        MineExtendsActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvFree);
        assertEquals(2, list.getChildCount());
        List<String> texts = TestBackend.texts(screen);
        // Checks texts across the whole screen, so the places, the ¥1/次 price and the 删除 label may
        // come from either of the two rows.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("义乌", "杭州", "朝阳区", "上海", "广州", "¥1/次", "删除")));
        assertEquals("¥2/次", text(list, 0, R.id.tvPriceTime));
        assertEquals("预估排名：1", text(list, 0, R.id.tvRank));

        list.getChildAt(0).findViewById(R.id.tvHoist).performClick();
        // The amount popup can only be reached through the activity's private field named view,
        // read by reflection, so renaming that field breaks this test.
        Field popup = MineExtendsActivity.class.getDeclaredField("view");
        popup.setAccessible(true);
        View pop = (View) popup.get(screen);
        EditText amount = pop.findViewById(R.id.tv_1);
        // 0.5 is below the 1-yuan floor, so confirming only shows the toast.
        amount.setText("0.5");
        pop.findViewById(R.id.tvConfirm).performClick();
        assertEquals("您的出价金额必须大于1元!", ShadowToast.getTextOfLatestToast());

        // 1.2 passes the floor and leads to a confirm dialog that quotes the amount.
        amount.setText("1.2");
        pop.findViewById(R.id.tvConfirm).performClick();
        AlertDialog confirm = ExtendSession.dialog();
        assertEquals("提示\n该线路竞价为1.2元!", ExtendSession.message(confirm));
        ExtendSession.confirm(confirm);
        TestBackend.waitFor(() -> "重新竞价成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After the new bid the list reloads with two rows; the first now shows ¥1.2/次, and its
        // estimated rank moves from 1 to 2.
        TestBackend.waitFor(() -> list.getChildCount() == 2 && "¥1.2/次".equals(text(list, 0, R.id.tvPriceTime)));
        assertEquals("预估排名：2", text(list, 0, R.id.tvRank));
    }

    @Test
    public void pausesResumesAndDeletes() throws Exception {
        MineExtendsActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvFree);
        // tvStop follows the bid's state: it reads 暂停竞价 on an active bid and 开启竞价 on a paused one,
        // and each press goes through a confirm dialog.
        assertEquals("暂停竞价", text(list, 0, R.id.tvStop));
        list.getChildAt(0).findViewById(R.id.tvStop).performClick();
        assertEquals("提示\n确认暂停该线路的竞价么!", ExtendSession.message(ExtendSession.dialog()));
        ExtendSession.confirm(ExtendSession.dialog());
        TestBackend.waitFor(() -> "开启竞价".equals(text(list, 0, R.id.tvStop)));
        assertEquals("线路竞价暂停成功!", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).findViewById(R.id.tvStop).performClick();
        assertEquals("提示\n确认开启该线路的竞价么!", ExtendSession.message(ExtendSession.dialog()));
        ExtendSession.confirm(ExtendSession.dialog());
        TestBackend.waitFor(() -> "暂停竞价".equals(text(list, 0, R.id.tvStop)));

        // On the second row the same button deletes the bid, as its dialog says, leaving one row.
        list.getChildAt(1).findViewById(R.id.tvStop).performClick();
        assertEquals("提示\n确认删除该线路的竞价么!", ExtendSession.message(ExtendSession.dialog()));
        ExtendSession.confirm(ExtendSession.dialog());
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsTheHotlineWhenThereAreNoRoutes() throws Exception {
        // The hotline number is read from agent_tel in SPUtils, so it is stored before the screen
        // opens.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "agent_tel", "13800009999");
        MineExtendsActivity screen = open();
        screen.findViewById(R.id.layoutEmpty).performClick();
        assertEquals("客服热线\n\n13800009999", ExtendSession.message(ExtendSession.dialog()));
        ExtendSession.confirm(ExtendSession.dialog());
        // Confirming starts an activity whose data is the tel: URI of that number.
        assertEquals("tel:13800009999", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
