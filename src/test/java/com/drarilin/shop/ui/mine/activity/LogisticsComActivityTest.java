/*
 * Tests the company outlet screen for the user that NetScreens logs in. open() waits for the first
 * cards, and outletCard() returns the intent that one view of the first card starts. Both are
 * package-level so other tests can reach these screens. The tests check a row's texts and the
 * right button that leads to LogisticsDotActivity. They tap outlet photos and read the list the
 * picture viewer gets by reflection. They also follow the visit-record links: a certified outlet
 * leads to RouteRecordsActivity, and a last-mile user's outlet leads to FallRecordsActivity.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.HttpUrl;
import com.drarilin.shop.ui.main.activity.SearchRouteActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;

/** 公司档口: the company's outlets near the located position, and where the screen leads. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsComActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /** 公司档口 once its list has come in. */
    static LogisticsComActivity open() throws Exception {
        LogisticsComActivity screen = Robolectric.buildActivity(LogisticsComActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        // The list fills asynchronously; any bound row counts as loaded.
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        return screen;
    }

    /** The intent the first outlet card starts when its view of that id is tapped. */
    static Intent outletCard(int viewId) throws Exception {
        LogisticsComActivity screen = open();
        NetScreens.pastFastRequest(1500);
        ((RecyclerView) screen.findViewById(R.id.rvNotice)).getChildAt(0).findViewById(viewId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsTheCompanysOutletsNearby() throws Exception {
        LogisticsComActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        assertEquals(1, list.getChildCount());
        // The row's texts come back joined, each followed by "|", so each assertion matches one
        // whole text.
        String row = NetScreens.row(list, 0);
        assertTrue(row, row.contains("义乌|"));
        assertTrue(row, row.contains("浙江省金华市义乌市国际物流园A区12号|"));
        assertTrue(row, row.contains("距您0.1千米|"));
        assertTrue(row, row.contains("3条直达   0条中转|"));

        screen.findViewById(R.id.tvRight).performClick();
        Intent dots = shadowOf(screen).getNextStartedActivity();
        assertEquals(LogisticsDotActivity.class.getName(), dots.getComponent().getClassName());
        // The outlet-dot screen is started with is_start "0".
        assertEquals("0", dots.getStringExtra("is_start"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // all four outlet cards on screen
    public void eachPhotoTapShowsEveryDoorPhoto() throws Exception {
        for (int i = 1; i <= 3; i++) {
            // Three more points of group "1" with door photos door1 to door3 make four cards in
            // all with the seeded outlet.
            NetScreens.addPoint("1", "330782", "义乌北苑" + i + "号", HttpUrl.apiUrl + "z_images/door" + i + ".png");
        }
        LogisticsComActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        TestBackend.waitFor(() -> list.getChildCount() == 4);
        Intent photos = null;
        // Taps rows 1 and 2; photos keeps only the intent of the last tap, on row 2.
        for (int row = 1; row <= 2; row++) {
            list.getChildAt(row).findViewById(R.id.ivLogo).performClick();
            photos = shadowOf(screen).getNextStartedActivity();
        }
        // PictureConfig keeps its list in the private field listData, so reflection reads what the
        // viewer would show.
        Field data = PictureConfig.class.getDeclaredField("listData");
        data.setAccessible(true);
        List<?> shown = (List<?>) data.get(photos.getSerializableExtra("pictureConfig"));
        // The tapped card's photo, door2, comes first.
        assertEquals(HttpUrl.apiUrl + "z_images/door2.png", shown.get(0));
        // Four distinct entries, one for each outlet.
        assertEquals(shown.toString(), 4, new HashSet<>(shown).size()); // each outlet's photo once
    }

    @Test
    public void certifiedOutletShowsItsPackageAndRouteVisits() throws Exception {
        SearchRouteActivityTest.search("330782", "义乌", "330100", "杭州"); // shows the outlet's route: a visit
        Intent records = outletCard(R.id.tvRecord);
        assertEquals(RouteRecordsActivity.class.getName(), records.getComponent().getClassName());
        RouteRecordsActivity screen = Robolectric.buildActivity(RouteRecordsActivity.class, records).setup().get();
        // The header updates after a reply, so the test waits for the total of 4 before reading
        // the package line.
        TestBackend.waitFor(() -> "总访问:4人".equals(((TextView) screen.findViewById(R.id.tvAccoutMoney)).getText().toString()));
        assertEquals("年度认证(已展示次数 4)", ((TextView) screen.findViewById(R.id.tvBuy)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp") // both outlet cards on screen
    public void lastMileOutletsShowTheirAreasAndVisits() throws Exception {
        // Logs 13800000003 in on top of the NetScreens login; the returned intent is not needed.
        LoggedIn.login("13800000003");
        LogisticsComActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvNotice);
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        assertTrue(NetScreens.row(list, 0), NetScreens.row(list, 0).contains("1个配送区域|"));
        int certified = NetScreens.row(list, 0).startsWith("金华|") ? 0 : 1; // rows go by distance
        list.getChildAt(certified).findViewById(R.id.tvRecord).performClick();
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(FallRecordsActivity.class.getName(), records.getComponent().getClassName());
        // The record intent carries the outlet's package name and a show_times of "0".
        assertEquals("年度认证", records.getStringExtra("combo_desc"));
        assertEquals("0", records.getStringExtra("show_times"));
    }
}
