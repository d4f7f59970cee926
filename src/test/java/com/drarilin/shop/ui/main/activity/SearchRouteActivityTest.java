/*
 * Drives SearchRouteActivity under Robolectric after a login whose token is stored under
 * access_token. The public search helper, which HomeFragmentTest also calls to build a search
 * history, opens the screen with start and end codes and names plus fixed extras. It returns once
 * rows appear or the empty layout shows. The tests check the routes listed for a city pair, a
 * match at province level, a pair with no routes, and a route's notice dialog.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.Pictures;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.http.RetrofitHelper;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The route search result for a start and an end city, as HomeFragment.mapSearch opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchRouteActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        // The token from getTest is stored before the login request, and the login's token then
        // overwrites it under the same key, so later requests carry the user's token.
        SPUtils.putString(app, "access_token", http.getTest(new HashMap<>()).toBlocking().first().getData().getAccess_token());
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", "13800000001");
        // The password goes out as its Utils.MD5Small digest, not as typed.
        form.put("password", Utils.MD5Small("123456"));
        SPUtils.putString(app, "access_token", http.login(form).toBlocking().first().getData().getAccess_token());
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * The start and end codes are reused as the point ids, so every search made here uses the area
     * code itself as its point.
     */
    public static SearchRouteActivity search(String start, String startName, String end, String endName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRouteActivity.class)
                .putExtra("start_adcode", start).putExtra("start_adname", startName)
                .putExtra("end_adcode", end).putExtra("end_adname", endName)
                .putExtra("start_point_id", start).putExtra("end_point_id", end).putExtra("pcoad", "")
                .putExtra("is_pos_out_region", 0).putExtra("type", 0).putExtra("levle", 2);
        SearchRouteActivity screen = Robolectric.buildActivity(SearchRouteActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_route);
        View empty = screen.findViewById(R.id.layoutEmpty);
        TestBackend.waitFor(() -> list.getChildCount() > 0 || empty.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void listsTheRoutesBetweenTwoCities() throws Exception {
        List<String> texts = TestBackend.texts(search("330782", "义乌", "110100", "北京"));
        // A transfer route shows its transfer city by name, and a line with more routes ends in a
        // more-routes link with the count in brackets.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("义乌-北京",
                "义乌顺达物流有限公司", "直达", "北京市朝阳区十八里店物流港", "120元/吨  60元/方  3天到",
                "北京安达快运有限公司", "中转", "杭州", "北京线本月运费九折", "查看更多线路(1)")));
        // The transfer point's full address does not appear on the row, only the city.
        assertFalse(texts.toString(), texts.contains("杭州市西湖区转塘物流中心"));

        // A destination matched only at province level gives one row labelled with the province.
        SearchRouteActivity province = search("330782", "义乌", "440300", "深圳");
        assertTrue(TestBackend.texts(province).contains("广东省"));
        assertEquals(1, ((RecyclerView) province.findViewById(R.id.rv_route)).getChildCount());

        SearchRouteActivity none = search("110100", "北京", "310100", "上海");
        assertEquals(View.VISIBLE, none.findViewById(R.id.layoutEmpty).getVisibility());
        // With no routes the adapter itself is empty; the list is not just hidden behind the empty
        // layout.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_route)).getAdapter().getItemCount());
    }

    @Test
    public void showsARouteNoticeWithItsCode() throws Exception {
        RecyclerView list = search("330782", "义乌", "110100", "北京").findViewById(R.id.rv_route);
        // Child 1 is the second route row, the one that carries a notice.
        list.getChildAt(1).findViewById(R.id.layoutNotice).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("北京线本月运费九折", ((TextView) notice.findViewById(R.id.tvMsg)).getText().toString());
        assertTrue(Pictures.code(notice.findViewById(R.id.ivCode)));
    }
}
