/*
 * Drives SearchCompanyActivity under Robolectric against the backend that TestBackend starts. Each
 * test logs in first through WaitDeliverActivityTest.logIn, and the backend is stopped afterwards.
 * The search helper opens the screen with a company name plus a fixed city code and city name as
 * extras, and returns once the route list holds the expected number of rows; row then reads a view
 * from the first row only. One test checks the name filter, narrowing by an area picked on
 * SelectComTransferActivity, the recorded recent city and the empty state. The other checks a
 * row's chat, navigation and notice actions.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.Pictures;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** 查询物流公司: companies by name and area, and what each row offers (chat, notice, navigation). */
@RunWith(RobolectricTestRunner.class)
public class SearchCompanyActivityTest {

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

    /**
     * The wait is on the list's child count, not its data, so rows must equal exactly the number
     * of companies the screen shows for that name.
     */
    private SearchCompanyActivity search(String name, int rows) throws Exception {
        SearchCompanyActivity screen = Robolectric.buildActivity(SearchCompanyActivity.class,
                new Intent(app, SearchCompanyActivity.class).putExtra("companyName", name)
                        .putExtra("cityCode", 330782).putExtra("cityName", "义乌")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_route);
        TestBackend.waitFor(() -> list.getChildCount() == rows);
        return screen;
    }

    private static View row(SearchCompanyActivity screen, int id) {
        // Only child 0 is read, so callers use this after searches that leave a single row.
        return ((RecyclerView) screen.findViewById(R.id.rv_route)).getChildAt(0).findViewById(id);
    }

    @Test
    public void searchesCompaniesByNameAndArea() throws Exception {
        SearchCompanyActivity screen = search("物流", 2);
        assertEquals("义乌顺达物流有限公司", screen.mItemList.get(0).getLogistics_seller_name());
        assertEquals("华东三方物流有限公司", screen.mItemList.get(1).getLogistics_seller_name());

        WaitDeliverActivityTest.click(screen.findViewById(R.id.tvSelect));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectComTransferActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(330782, pick.getIntExtra("cityCode", 0));
        // The picked area comes back as the result of that same intent, with city and county codes
        // and names. The screen then searches again inside it, which drops the list from two
        // companies to one and writes the county name into tvSelect.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("acode", "330782")
                .putExtra("aname", "义乌市").putExtra("city_adcode", "330700").putExtra("city_name", "金华市")
                .putExtra("county_adcode", "330782").putExtra("county_name", "义乌市"));
        TestBackend.waitFor(() -> screen.mItemList.size() == 1);
        assertEquals("义乌顺达物流有限公司", screen.mItemList.get(0).getLogistics_seller_name());
        assertEquals("义乌市", ((TextView) screen.findViewById(R.id.tvSelect)).getText().toString());

        // Picking an area also logs its city as a recent search. The newest entry read back from
        // searchcitylog is the city name from the result, not the county name.
        List<cityItemsBean> recent = App.getAppComponent().retrofitHelper().searchcitylog(new HashMap<>()).toBlocking().first().getData();
        assertEquals("金华市", recent.get(0).getCity_name());

        ((EditText) screen.findViewById(R.id.etSelect)).setText("速运");
        // A typed name that matches no company in the picked area shows the empty layout instead
        // of rows.
        WaitDeliverActivityTest.click(screen.findViewById(R.id.ivSearch));
        TestBackend.waitFor(() -> screen.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void chatsNavigatesAndShowsTheNotice() throws Exception {
        SearchCompanyActivity screen = search("顺达", 1);
        row(screen, R.id.ivIm).performClick();
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("route10001", chat.getStringExtra("targetId"));
        assertEquals("义乌顺达物流有限公司", chat.getStringExtra("conv_title"));

        row(screen, R.id.tvNav).performClick();
        // With no map app installed, navigation only shows this toast and starts nothing. After
        // the package is installed, the next tap starts an intent aimed at that package, whose
        // data holds the row's destination latitude, longitude and URI-encoded address.
        assertEquals("请先安装高德地图、百度地图或腾讯地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        row(screen, R.id.tvNav).performClick();
        Intent nav = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=29.3060&dlon=120.0750&dname=" + Uri.encode("义乌市国际物流园A区12号")));

        // A second screen, searched by another name, gives a row whose notice opens a dialog with
        // its message and a code image that Pictures.code checks.
        SearchCompanyActivity notice = search("安达", 1);
        row(notice, R.id.layoutNotice).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("北京线本月运费九折", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        assertTrue(Pictures.code(dialog.findViewById(R.id.ivCode)));
    }
}
