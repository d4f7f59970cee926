/*
 * Drives LogisticsFallActivity under Robolectric against the test backend, logged in as one
 * account, for a single delivery point built from JSON and passed in the intent. open() builds the
 * screen and waits until data from the backend has rendered, so each test starts from a loaded
 * page. visits() and collected() read the backend directly through the session's RetrofitHelper,
 * so tests check what opening the screen and ticking the collect box did on the server rather than
 * only the views. setUp must run before any helper because http exists only after login. tearDown
 * ends the session before stopping the backend.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.Pictures;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.mine.activity.Wechat;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 落地配商家 detail of one point, as the merchant list and the collection open it. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsFallActivityTest {

    /**
     * Client bound to the logged-in session; it is null until setUp has run, so visits() and
     * collected() work only inside a test.
     */
    private RetrofitHelper http;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        http = ExtendSession.login("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    /**
     * Gson fills only three fields of the point, so the rest of what the screen shows comes from
     * the backend; that is why the method waits for text that was not in the intent. The seller id
     * goes in twice, once inside the bean and once as its own extra.
     */
    private static LogisticsFallActivity open() throws Exception {
        LogisticBean point = new Gson().fromJson("{\"net_id\":\"5003\",\"logistics_seller_id\":\"2003\","
                + "\"logistics_seller_name\":\"义乌城配速递有限公司\"}", LogisticBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsFallActivity.class)
                .putExtra("title", "义乌城配速递有限公司").putExtra("bean", point).putExtra("logistic_seller_id", "2003");
        LogisticsFallActivity screen = Robolectric.buildActivity(LogisticsFallActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> TestBackend.texts(screen).contains("义乌全城"));
        return screen;
    }

    /**
     * Asks the backend for this month's visit total for the point, keyed by the current year and
     * month, so it reads the same month the screen logs into; toBlocking().first() makes the call
     * synchronous.
     */
    private String visits() {
        Map<String, String> form = new HashMap<>();
        form.put("net_id", "5003");
        form.put("year_month", new SimpleDateFormat("yyyy-MM").format(new Date()));
        return http.netFallvisit(form).toBlocking().first().getData().getMonth_total().getTotal_num();
    }

    /**
     * True only when the first page of collections holds exactly one row and that row is this
     * point.
     */
    private boolean collected() {
        Map<String, String> form = new HashMap<>();
        form.put("pagesize", "10");
        form.put("pageindex", "1");
        try {
            List<LogisticBean> rows = http.deliveryCollectlist(form).toBlocking().first().getData();
            return rows.size() == 1 && "5003".equals(rows.get(0).getNet_id());
        } catch (RuntimeException noRows) {
            return false;
        }
    }

    @Test
    public void showsThePointAndLogsTheVisit() throws Exception {
        // The month starts at a total of one. Opening the screen must raise it to two, which the
        // final wait checks because the visit is logged after the page loads.
        assertEquals("1", visits());
        LogisticsFallActivity screen = open();
        List<String> texts = TestBackend.texts(screen);
        // The list itself is the failure message, so a mismatch shows every text on screen.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("义乌城配速递有限公司", "义乌",
                "当日送达，破损包赔", "春节放假，正月初八恢复派送", "收货点：13900000003 ")));
        TestBackend.waitFor(() -> "2".equals(visits()));
    }

    @Test
    public void collectsAndUncollects() throws Exception {
        // The collect box starts unchecked. Each click must change the backend's collection list,
        // which is checked through collected() rather than the view.
        CheckBox collect = open().findViewById(R.id.ivCollect);
        assertFalse(collect.isChecked());
        collect.performClick();
        TestBackend.waitFor(this::collected);
        collect.performClick();
        TestBackend.waitFor(() -> !collected());
    }

    @Test
    public void navigatesAndCalls() throws Exception {
        LogisticsFallActivity screen = open();
        // With a package of this name installed, the navigation button must start an intent aimed
        // at that package, carrying the point's destination coordinates in its data.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        screen.findViewById(R.id.ivNav).performClick();
        Intent nav = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=29.3151&dlon=120.0702"));

        // Clicking the name opens a window whose album option is hidden and whose other option
        // shows the point's phone number; clicking that number must start a tel: intent.
        screen.findViewById(R.id.tvName).performClick();
        View call = ExtendSession.lastWindow();
        assertEquals(View.GONE, call.findViewById(R.id.tv_album).getVisibility());
        assertEquals("13900000003", ((TextView) call.findViewById(R.id.tv_take)).getText().toString());
        call.findViewById(R.id.tv_take).performClick();
        assertEquals("tel:13900000003", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void chatsAndShowsTheNoticeCode() throws Exception {
        LogisticsFallActivity screen = open();
        screen.findViewById(R.id.layoutIm).performClick();
        // The chat screen starts only after a backend reply, so the test waits for an intent
        // before taking it; the target id is checked by its suffix only.
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("targetId"), chat.getStringExtra("targetId").endsWith("10003"));

        screen.findViewById(R.id.layoutNotice).performClick();
        // The notice window is taken once it holds the tvLogs view; its message and seller name
        // are then compared, and Pictures.code must accept its code image.
        TestBackend.waitFor(() -> ExtendSession.lastWindow().findViewById(R.id.tvLogs) != null);
        View notice = ExtendSession.lastWindow();
        assertEquals("春节放假，正月初八恢复派送", ((TextView) notice.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals("义乌城配速递有限公司", ((TextView) notice.findViewById(R.id.tvLogs)).getText().toString());
        assertTrue(Pictures.code(notice.findViewById(R.id.ivCode)));
    }

    @Test
    public void sharesThePageWithItsDoorPhoto() throws Exception {
        // Wechat.install() runs before the screen opens, and the share button is awaited until it
        // becomes visible.
        Wechat.install();
        LogisticsFallActivity screen = open();
        View share = screen.findViewById(R.id.id_iv_right);
        TestBackend.waitFor(() -> share.getVisibility() == View.VISIBLE);
        // Earlier started activities are cleared so that the next one taken is the share request.
        // Its thumbnail bytes are decoded and the pixel at (5,5) is compared with a fixed colour.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        share.performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        byte[] thumb = request.getByteArrayExtra("_wxobject_thumbdata");
        assertEquals(0xffb07040, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getPixel(5, 5));
    }
}
