/*
 * Exercises the bidding screen as user 13800000001 with the StubServer returned by
 * TestBackend.start(). The first test credits the account 5, then tries a bid below the 0.5
 * minimum and a valid bid of 2 on the first of three routes. It confirms the bid, which then shows
 * up as the third entry of the user's bids. The second test filters to routes ending in 广州 and is
 * refused a bid above the zero balance. The third checks that the hotline from SPUtils is dialled.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** 我要竞价: the routes open for bidding and a bid on one of them. */
@RunWith(RobolectricTestRunner.class)
public class ExtendRouteActivityTest {

    /**
     * Used by myBids() to read the user's bids straight from the backend.
     */
    private RetrofitHelper http;
    /**
     * Kept so a test can credit the account before the screen opens.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        http = ExtendSession.login("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    /**
     * The first page of up to 15 bids; a size is enough to see whether a new bid was stored.
     */
    private List<RouteBean> myBids() {
        Map<String, String> form = new HashMap<>();
        form.put("pagesize", "15");
        form.put("pageindex", "1");
        return http.routePlist(form).toBlocking().first().getData();
    }

    @Test
    public void listsRoutesAndPlacesABid() throws Exception {
        // Crediting 5 to 2001 gives enough balance for the bid of 2 placed later.
        server.addMoney("2001", "5");
        ExtendRouteActivity screen = Robolectric.buildActivity(ExtendRouteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFree);
        TestBackend.waitFor(() -> list.getChildCount() == 3);
        List<String> texts = TestBackend.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("义乌", "北京", "杭州", "朝阳区", "上海", "广州")));

        EditText price = list.getChildAt(0).findViewById(R.id.etPrice);
        price.setText("0.2");
        list.getChildAt(0).findViewById(R.id.tvPrice).performClick();
        // 0.2 is under the 0.5 minimum, so the screen refuses it with a toast before asking
        // anything.
        assertEquals("您的出价金额必须大于0.5元!", ShadowToast.getTextOfLatestToast());

        price.setText("2");
        list.getChildAt(0).findViewById(R.id.tvPrice).performClick();
        AlertDialog confirm = ExtendSession.dialog();
        assertEquals("提示\n此线路竞价为2元!", ExtendSession.message(confirm));
        // The bid is not stored until the dialog is confirmed, so there are still two.
        assertEquals(2, myBids().size());
        ExtendSession.confirm(confirm);
        // After confirmation the count grows to 3, and the new bid is last, for the first route's
        // end point 北京 at 2.
        TestBackend.waitFor(() -> myBids().size() == 3);
        RouteBean bid = myBids().get(2);
        assertEquals("北京", bid.getEnd_point_name());
        assertEquals("2", bid.getMoney());
    }

    @Test
    public void listsTheRoutesToThePickedEndWithTheBalance() throws Exception {
        ExtendRouteActivity screen = Robolectric.buildActivity(ExtendRouteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFree);
        TestBackend.waitFor(() -> list.getChildCount() == 3);
        screen.findViewById(R.id.tvEnd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the end-point picker's reply back as the started-for-result activity would: 广州 as
        // a Contact plus its name under "address".
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("contact", new Contact("广州", "440100", "440100", "广东省广州市")).putExtra("address", "广州"));
        screen.findViewById(R.id.tvSearch).performClick();
        // Searching with 广州 as the end leaves one route, the one from 上海.
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertTrue(TestBackend.texts(screen).contains("上海"));
        ((EditText) list.getChildAt(0).findViewById(R.id.etPrice)).setText("1");
        list.getChildAt(0).findViewById(R.id.tvPrice).performClick();
        // No money was added in this test, so the balance is 0.00 and a bid of 1 is refused.
        assertEquals("你的出价金额不可超过您余额0.00元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsTheHotline() throws Exception {
        // The hotline number is read from SPUtils under "agent_tel", so it is stored before the
        // screen opens.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "agent_tel", "13800009999");
        ExtendRouteActivity screen = Robolectric.buildActivity(ExtendRouteActivity.class).setup().get();
        screen.findViewById(R.id.layoutEmpty).performClick();
        AlertDialog hotline = ExtendSession.dialog();
        assertEquals("客服热线\n\n13800009999", ExtendSession.message(hotline));
        ExtendSession.confirm(hotline);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Confirming the dialog starts ACTION_DIAL with a tel: URI, which only fills the dialler
        // and places no call.
        assertEquals("tel:13800009999", dial.getDataString());
    }
}
