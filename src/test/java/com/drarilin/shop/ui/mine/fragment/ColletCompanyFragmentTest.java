/*
 * Covers the favourites screen's two pages, picked by their "type" argument: trunk-line companies
 * (0) and last-mile companies (1). The first test collects a company the way a user does: search
 * results, then the detail screen, then the collect icon. It checks that the trunk page lists that
 * company, the last-mile page shows its empty layout, and navigation starts an intent carrying the
 * company's address. The second test collects company 5002 through the API and checks the notice
 * dialog's text and its code image.
 */
package com.drarilin.shop.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.Pictures;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.ui.main.activity.LogisticsDetaiil2Activity;
import com.drarilin.shop.ui.main.activity.SearchRouteActivity;
import com.drarilin.shop.ui.mine.activity.MineCollectActivity;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** 我的收藏: the companies collected on their detail screen, trunk-line and last-mile pages. */
@RunWith(RobolectricTestRunner.class)
public class ColletCompanyFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's shared client, used both to log in and to check server state from the test.
     */
    private RetrofitHelper http;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        http = App.getAppComponent().retrofitHelper();
        // A token from getTest is stored before login. The login result then overwrites it, so
        // later requests run as the logged-in account.
        SPUtils.putString(app, "access_token", http.getTest(new HashMap<>()).toBlocking().first().getData().getAccess_token());
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", "13800000001");
        // The password is sent as the MD5Small digest of the plain text.
        form.put("password", Utils.MD5Small("123456"));
        SPUtils.putString(app, "access_token", http.login(form).toBlocking().first().getData().getAccess_token());
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Pages are matched by their "type" argument, not by their position in the fragment manager.
     * The test fails when no page carries the asked type.
     */
    private static View page(MineCollectActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void listsTheCompaniesCollectedOnTheirDetailScreen() throws Exception {
        // The extras describe a 义乌 to 杭州 search by adcode, at level 2, type 0.
        Intent search = new Intent(app, SearchRouteActivity.class)
                .putExtra("start_adcode", "330782").putExtra("start_adname", "义乌")
                .putExtra("end_adcode", "330100").putExtra("end_adname", "杭州")
                .putExtra("start_point_id", "330782").putExtra("end_point_id", "330100").putExtra("pcoad", "")
                .putExtra("is_pos_out_region", 0).putExtra("type", 0).putExtra("levle", 2);
        SearchRouteActivity routes = Robolectric.buildActivity(SearchRouteActivity.class, search).setup().get();
        RecyclerView routeList = routes.findViewById(R.id.rv_route);
        TestBackend.waitFor(() -> routeList.getChildCount() > 0);
        routeList.getChildAt(0).findViewById(R.id.layoutLogics).performClick();
        // The detail screen is built from the intent that the route row's click started.
        LogisticsDetaiil2Activity detail = Robolectric.buildActivity(LogisticsDetaiil2Activity.class,
                shadowOf(routes).getNextStartedActivity()).setup().get();
        // Waits until the loading text is gone, so the collect click acts on a loaded company.
        TestBackend.waitFor(() -> !TestBackend.texts(detail).contains("正在刷新..."));
        detail.findViewById(R.id.ivCollect).performClick();
        // Polls the server's collected list, not the UI, so the favourites screen is built only
        // after the collect is stored.
        TestBackend.waitFor(() -> !http.collectComList(new HashMap<>()).toBlocking().first().getData().isEmpty());

        MineCollectActivity mine = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView trunk = page(mine, 0).findViewById(R.id.rv_route);
        View lastMileEmpty = page(mine, 1).findViewById(R.id.layoutEmpty);
        // The two pages load independently, so one wait covers both the trunk rows and the
        // last-mile empty layout.
        TestBackend.waitFor(() -> trunk.getChildCount() > 0 && lastMileEmpty.getVisibility() == View.VISIBLE);
        assertEquals(1, trunk.getChildCount());
        // On failure, the message prints every visible text.
        assertTrue(TestBackend.texts(mine).toString(), TestBackend.texts(mine).contains("义乌顺达物流有限公司"));

        // Installs a bare package under the map app's name before the nav click, so the click
        // starts an intent for it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        trunk.getChildAt(0).findViewById(R.id.tvNav).performClick();
        String nav = shadowOf(mine).getNextStartedActivity().getDataString();
        // The destination address must appear URI-encoded as the dname parameter in the started
        // intent's data.
        assertTrue(nav, nav.contains("dname=" + Uri.encode("义乌市国际物流园A区12号")));
    }

    @Test
    public void showsTheNoticeOfACollectedCompanyWithItsCode() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("net_id", "5002");
        form.put("is_collect", "1");
        // is_collect "1" stores company 5002 as collected without going through any screen.
        http.collectCom(form).toBlocking().first();
        MineCollectActivity mine = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView trunk = page(mine, 0).findViewById(R.id.rv_route);
        TestBackend.waitFor(() -> trunk.getChildCount() > 0);
        trunk.getChildAt(0).findViewById(R.id.layoutNotice).performClick();
        // The dialog appears only after a request, so the test polls until a latest dialog exists
        // and is showing.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("北京线本月运费九折", ((TextView) notice.findViewById(R.id.tvMsg)).getText().toString());
        // Pictures.code must accept the dialog's code image view.
        assertTrue(Pictures.code(notice.findViewById(R.id.ivCode)));
    }
}
